/*
 * Computes an integer for a carousel inside a BoxWithConstraints by passing the item size, the
 * box's maximum width and the scroll state to a caller-supplied five-argument calculator. The call
 * runs inside a composer replace group, with optional trace events around it. The two variants
 * differ only in the group key and the trace label they use.
 */
package app.carousel2;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import com.alviren.mclaren.toolkit.carousel.CarouselScrollState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class CarouselWidthContent implements Function2 {
    public final int variant;
    public final float itemSize;
    public final Function5 calculator;
    public final BoxWithConstraintsScope scope;
    public final CarouselScrollState scrollState;

    public CarouselWidthContent(Function5 calculator, float itemSize, BoxWithConstraintsScope scope, CarouselScrollState scrollState, int variant) {
        this.variant = variant;
        this.calculator = calculator;
        this.itemSize = itemSize;
        this.scope = scope;
        this.scrollState = scrollState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Each branch opens and closes exactly one replace group around the calculator call;
        // returning before endReplaceGroup would leave the composer's group stack unbalanced.
        switch (this.variant) {
            case 0: {
                composer.startReplaceGroup(-1994718068);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1994718068, changed, -1, "com.alviren.mclaren.toolkit.carousel.DSCarousel.<anonymous>.<anonymous> (DSCarousel.kt:118)");
                }
                // Raw floats are boxed into Dp because the calculator receives Dp objects. The max
                // width is read from the constraints scope on every invocation, so it always
                // reflects the current layout bounds.
                Dp sizeDp = Dp.box_impl(this.itemSize);
                Dp maxWidthDp = Dp.box_impl(this.scope.getMaxWidth_D9Ej5fM());
                // Zero is passed as the calculator's changed flags, so none of its arguments are
                // marked as known to be unchanged.
                Integer defaultFlags = 0;
                // The calculator may return any Number; intValue truncates a fractional result
                // toward zero, so 3.7 becomes 3.
                Integer result = Integer.valueOf(((Number) this.calculator.invoke(sizeDp, maxWidthDp, this.scrollState, composer, defaultFlags)).intValue());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return result;
            }
            default: {
                composer.startReplaceGroup(-1717562310);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1717562310, changed, -1, "com.alviren.mclaren.toolkit.carousel.DSCarousel.<anonymous>.<anonymous> (DSCarousel.kt:134)");
                }
                Dp sizeDp = Dp.box_impl(this.itemSize);
                Dp maxWidthDp = Dp.box_impl(this.scope.getMaxWidth_D9Ej5fM());
                Integer defaultFlags = 0;
                Integer result = Integer.valueOf(((Number) this.calculator.invoke(sizeDp, maxWidthDp, this.scrollState, composer, defaultFlags)).intValue());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return result;
            }
        }
    }
}
