/*
 * Holds the arguments of one Badge or BackButton call and, when invoked with a Composer, repeats
 * that call with them. Each of the two constructors fixes kind, which decides which of the two
 * composables invoke reaches.
 */
package app.ui.composables;

import androidx.compose.material.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.toolkit.button.BackButtonKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambdas that call Badge or BackButton again with the captured arguments.
 */
public final class BadgeOrBackButtonContent implements Function2 {

    /**
     * Typed only as Function because kind 0 stores a Function3 and kind 1 a Function0; invoke
     * casts it back to the shape that matches its branch.
     */
    public final Function content;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final int defaultsFlags;
    public final int changedFlags;
    public final int kind;

    public BadgeOrBackButtonContent(Modifier modifier, long containerColor, long contentColor, Function3 content, int changedFlags, int defaultsFlags) {
        kind = 0;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    public BadgeOrBackButtonContent(Function0 content, long containerColor, Modifier modifier, long contentColor, int changedFlags, int defaultsFlags) {
        kind = 1;
        this.content = content;
        this.containerColor = containerColor;
        this.modifier = modifier;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but not used; a null there throws NullPointerException.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                float f = BadgeKt.a;
                // OR-ing 1 sets bit 0 of the changed mask, the bit that ComposableLambdaSet3
                // passes to shouldExecute as its second argument, before updateChangedFlags
                // adjusts the mask for the repeated call. defaultsFlags passes through unchanged.
                BadgeKt.Badge_eopBjH0(modifier, containerColor, contentColor, (Function3) content, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here; the second constructor sets kind 1.
            default:
                BackButtonKt.BackButton__RWsq2U((Function0) content, containerColor, modifier, contentColor, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return Unit.INSTANCE;
        }
    }
}
