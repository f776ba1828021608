/*
 * Captures the arguments of one GrandPrixPageScreenKt.EdgeToEdgeDynamicPageContent call so the
 * call can be repeated as a Function2 over a Composer and a changed value. invoke derives the
 * changed mask from the stored changedFlags and re-calls the composable with the same content,
 * click callback, list state, scroll offset, ratio, flags and carousel state. Unlike the regular
 * content holder, it carries a single flag word.
 */
package app.dynamicpage;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FocusedCarouselState;
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContent;
import com.alviren.mclaren.presentation.features.dynamic_page.GrandPrixPageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EdgeToEdgeDynamicPageContentLambda implements Function2 {
    public final DynamicPageContent content;
    public final FocusedCarouselState carouselState;
    public final int changedFlags;
    public final boolean isEnabled;
    public final boolean isActive;
    public final LazyListState listState;
    public final Modifier modifier;
    public final Function1 onItemClick;
    /**
     * Float passed unchanged into the composable's ratio parameter.
     */
    public final float ratio;
    /**
     * Held as a long, in the position between listState and ratio that the composable expects.
     */
    public final long scrollOffset;

    /**
     * The constructor's argument order matches the order used in the call inside invoke.
     */
    public EdgeToEdgeDynamicPageContentLambda(DynamicPageContent content, Function1 onItemClick, LazyListState listState, long scrollOffset, float ratio, boolean isActive, Modifier modifier, boolean isEnabled, FocusedCarouselState carouselState, int changedFlags) {
        this.content = content;
        this.onItemClick = onItemClick;
        this.listState = listState;
        this.scrollOffset = scrollOffset;
        this.ratio = ratio;
        this.isActive = isActive;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.carouselState = carouselState;
        this.changedFlags = changedFlags;
    }

    /**
     * The changed argument must be an Integer for the unboxing cast to succeed, but its value is
     * not passed on.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing with 1 sets the lowest bit, so a stored 2 becomes 3 before the update.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer from the caller is passed in just ahead of the recomputed mask, which is
        // the last argument.
        GrandPrixPageScreenKt.EdgeToEdgeDynamicPageContent(this.content, this.onItemClick, this.listState, this.scrollOffset, this.ratio, this.isActive, this.modifier, this.isEnabled, this.carouselState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
