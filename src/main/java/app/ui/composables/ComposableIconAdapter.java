/*
 * Stores the arguments of one of four composables and replays that call when the recompose scope
 * invokes it with a composer. Which constructor is used fixes kind and places the values in the
 * untyped first, second and third slots. invoke casts them back in the order that composable takes
 * and passes the stored masks along.
 */
package app.ui.composables;

import androidx.compose.material.IconKt;
import androidx.compose.material.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import com.alviren.mclaren.domain.zalbetec.model.DriverState;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.DriverDetailStatsKt;
import com.alviren.mclaren.toolkit.image.IconResource;
import com.alviren.mclaren.toolkit.image.TCIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose-scope callback that re-runs one composable with its captured arguments.
 *
 * kind 0: Icon
 * kind 1: Decoration
 * kind 2: StatusStat
 * any other kind: TCIcon
 */
public final class ComposableIconAdapter implements Function2 {

    public final int kind;
    /**
     * Typed only as Object, so each constructor and its case in invoke must change together.
     * Otherwise the cast throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Every kind takes the same packed color argument, so it has its own long field rather than an
     * Object slot.
     */
    public final long tint;
    public final int changedFlags;
    public final int defaultFlags;

    /** kind 0: Icon — first=painter, second=contentDescription, third=modifier */
    public ComposableIconAdapter(Painter painter, String contentDescription,
                                 Modifier modifier, long tint, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.first = painter;
        this.second = contentDescription;
        this.third = modifier;
        this.tint = tint;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /** kind 1: Decoration — first=textStyle, second=progress, third=content */
    public ComposableIconAdapter(long tint, TextStyle textStyle, Float progress,
                                 Function2 content, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.tint = tint;
        this.first = textStyle;
        this.second = progress;
        this.third = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /** kind 2: StatusStat — first=driver, second=alignment, third=modifier */
    public ComposableIconAdapter(DriverState driver, long tint,
                                 Modifier modifier, Alignment.Horizontal alignment,
                                 int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.first = driver;
        this.tint = tint;
        this.third = modifier;
        // The alignment goes into second and the modifier into third. That is why case 2 reads the
        // alignment from second even though it is StatusStat's fourth argument.
        this.second = alignment;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /** kind 3: TCIcon — first=iconResource, second=contentDescription, third=modifier */
    public ComposableIconAdapter(IconResource iconResource, Modifier modifier,
                                 long tint, String contentDescription,
                                 int changedFlags, int defaultFlags) {
        // Kind 3 has no case of its own and reaches the default branch. Since only these
        // constructors set kind, the values are always 0 to 3.
        this.kind = 3;
        this.first = iconResource;
        this.third = modifier;
        this.tint = tint;
        this.second = contentDescription;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored mask before the update, so a stored 4 becomes 5. defaultFlags
        // is forwarded as captured.
        int cf = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        switch (kind) {
            case 0:
                Modifier iconModifier = IconKt.a;
                IconKt.Icon_ww6aTOc_3((Painter) first, (String) second, (Modifier) third, tint, composer, cf, defaultFlags);
                return Unit.INSTANCE;
            case 1:
                String textFieldId = TextFieldImplKt.TextFieldId;
                TextFieldImplKt.Decoration_euL9pac(tint, (TextStyle) first, (Float) second,
                        (Function2) third, composer, cf, defaultFlags);
                return Unit.INSTANCE;
            case 2:
                DriverDetailStatsKt.StatusStat_sW7UJKQ((DriverState) first, tint,
                        (Modifier) third, (Alignment.Horizontal) second, composer, cf, defaultFlags);
                return Unit.INSTANCE;
            default:
                TCIconKt.TCIcon_cf5BqRc((IconResource) first, (Modifier) third, tint,
                        (String) second, composer, cf, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
