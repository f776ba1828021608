/*
 * Captures two colors, a selected flag and a content lambda for one item composable, so the
 * recompose scope can call it again. invoke picks one of three targets by kind, casting content to
 * Function3 for kinds 0 and 1 and to Function2 otherwise. It replays the captured flags with bit 0
 * set.
 */
package app.ui.composables;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the Material bottom navigation, navigation rail and tab item
 * composables. {@code kind} picks which of the three composables is invoked again.
 */
public final class NavigationContentLambda implements Function2 {
    public final int kind;
    /**
     * Colors are kept in their packed long form, as Compose color values are on the JVM, and are
     * passed to the target as colorA and then colorB.
     */
    public final long colorA;
    public final long colorB;
    public final boolean selected;
    /**
     * Declared as the general Function type because its arity depends on kind.
     */
    public final Function content;
    public final int changedFlags;

    public NavigationContentLambda(long colorA, long colorB, boolean selected, Function content, int changedFlags, int kind) {
        this.kind = kind;
        this.colorA = colorA;
        this.colorB = colorB;
        this.selected = selected;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Function content = this.content;
        switch (kind) {
            case 0:
                {
                    Function3 function = (Function3) content;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    TweenSpec tweenSpec = BottomNavigationKt.a_5;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    BottomNavigationKt.b(colorA, colorB, selected, function, composer2, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function3 function = (Function3) content;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    TweenSpec tweenSpec = NavigationRailKt.a_5;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    NavigationRailKt.b(colorA, colorB, selected, function, composer2, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 or 1 lands here and expects a two-argument content lambda; a
            // Function3 would fail the cast.
            default:
                {
                    Function2 function = (Function2) content;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    float dimension = TabKt.a_5;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    TabKt.b(colorA, colorB, selected, function, composer2, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
