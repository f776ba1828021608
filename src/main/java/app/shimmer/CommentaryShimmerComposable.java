/*
 * Restart lambda for the commentary shimmer item: when Compose invokes it with a Composer, it
 * re-runs shimmerCommentaryItem with the captured height and flag word.
 */
package app.shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.presentation.features.race_centre.components.CommentaryShimmerLoaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentaryShimmerComposable implements Function2 {
    public final float $height;
    public final int $$changed;

    public CommentaryShimmerComposable(float height, int i) {
        this.$height = height;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        float f = CommentaryShimmerLoaderKt.avatarSize;
        // The flag word gets its lowest bit set before updateChangedFlags.
        CommentaryShimmerLoaderKt.shimmerCommentaryItem(this.$height, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
