/*
 * Re-enters one of two composables with arguments captured earlier: the material alert dialog
 * content or the promo banner header. Each constructor fixes kind and spreads its arguments over
 * shared, loosely typed fields. invoke then casts them back in the order that kind's composable
 * expects, with the Composer taken from its first argument.
 */
package app.ui.composables;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.alviren.mclaren.presentation.shared.promobanner.PromoBannerHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Kind 0 recomposes the alert dialog content, kind 1 the promo banner header.
public final class AlertOrBannerContent implements Function2 {

    public final int kind;
    /**
     * Holds the buttons lambda for kind 0 and the title string for kind 1; secondSlot and
     * thirdSlot likewise hold the title and text lambdas, or the subtitle and title style.
     */
    public final Object firstSlot;
    public final Object secondSlot;
    public final Object thirdSlot;
    /**
     * Colors are kept as packed long values and passed through unchanged.
     */
    public final long firstColor;
    /**
     * A Shape for kind 0, the subtitle TextStyle for kind 1.
     */
    public final Object shapeOrStyle;
    public final long secondColor;
    public final Modifier modifier;
    /**
     * Changed bitmask of the original call; defaultFlags records which parameters took their
     * default values.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public AlertOrBannerContent(Function2 buttons, Modifier modifier, Function2 title, Function2 text, Shape shape, long firstColor, long secondColor, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.firstSlot = buttons;
        this.modifier = modifier;
        this.secondSlot = title;
        this.thirdSlot = text;
        this.shapeOrStyle = shape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public AlertOrBannerContent(String title, String subtitle, TextStyle titleStyle, long firstColor, TextStyle subtitleStyle, long secondColor, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.firstSlot = title;
        this.secondSlot = subtitle;
        this.thirdSlot = titleStyle;
        this.firstColor = firstColor;
        this.shapeOrStyle = subtitleStyle;
        this.secondColor = secondColor;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        switch (kind) {
            case 0:
                ((Integer) changed).intValue();
                Modifier modifier = AlertDialogKt.a;
                // The changed mask is ORed with 1, the force bit, and run through
                // updateChangedFlags so the callee re-executes instead of skipping.
                AlertDialogKt.AlertDialogContent_WMdw5o4((Function2) this.firstSlot, this.modifier, (Function2) this.secondSlot, (Function2) this.thirdSlot, (Shape) this.shapeOrStyle, this.firstColor, this.secondColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                // Same flag handling; the casts follow the kind 1 constructor's field assignments.
                PromoBannerHeaderKt.PromoBannerHeader_VYW5CP0((String) this.firstSlot, (String) this.secondSlot, (TextStyle) this.thirdSlot, this.firstColor, (TextStyle) this.shapeOrStyle, this.secondColor, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
