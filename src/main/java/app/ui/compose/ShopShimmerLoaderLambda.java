/*
 * Single-purpose Function2 that re-invokes ProductSectionShimmer. It passes the stored value,
 * changedFlags with bit 0 set through updateChangedFlags, and extraFlags unchanged, using the
 * Composer from the first argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.presentation.features.shop.ShopShimmerLoaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopShimmerLoaderLambda implements Function2 {
    public final int value;
    public final int changedFlags;
    public final int extraFlags;

    public ShopShimmerLoaderLambda(int value, int changedFlags, int extraFlags) {
        this.value = value;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed even though its value is ignored, so a null there throws
        // before the shimmer runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For stored changedFlags 4, the value passed on is updateChangedFlags(5).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i = this.extraFlags;
        int i2 = this.value;
        ShopShimmerLoaderKt.ProductSectionShimmer(i2, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
