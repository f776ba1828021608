/*
 * Keeps every argument of one DynamicPageContent composable call so the call can be run again
 * later as a Function2 that takes a Composer and a changed value. The constructor only stores its
 * arguments. invoke rebuilds the changed mask from the stored changedFlags and calls
 * DynamicPageContentKtKt.DynamicPageContent again with the same content, position, callbacks, list
 * state, carousel state and view model. It then returns Unit.
 */
package app.dynamicpage;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FocusedCarouselState;
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContent;
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContentKtKt;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DynamicPageContentLambda implements Function2 {
    public final DynamicPageContent content;
    /**
     * Changed-bit mask recorded when the call was first made, and reused on every invoke.
     */
    public final int changedFlags;
    public final FocusedCarouselState carouselState;
    /**
     * Second flag word, passed on as the last argument with no adjustment.
     */
    public final int extraFlags;
    public final boolean isActive;
    public final LazyListState listState;
    public final Modifier modifier;
    public final Function1 onItemClick;
    public final int position;
    public final boolean showHeader;
    public final HeroCardViewModel viewModel;

    /**
     * Parameter order differs from field order, but each value is stored unchanged in its matching
     * field.
     */
    public DynamicPageContentLambda(DynamicPageContent content, int position, Function1 onItemClick, LazyListState listState, boolean isActive, Modifier modifier, boolean showHeader, FocusedCarouselState carouselState, HeroCardViewModel viewModel, int changedFlags, int extraFlags) {
        this.content = content;
        this.position = position;
        this.onItemClick = onItemClick;
        this.listState = listState;
        this.isActive = isActive;
        this.modifier = modifier;
        this.showHeader = showHeader;
        this.carouselState = carouselState;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The second argument is cast to Integer and unboxed, so it must be an Integer, but its value
     * is not used in the call.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Sets bit 0 of the stored mask before Compose adjusts it, so a stored 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DynamicPageContentKtKt.DynamicPageContent(this.content, this.position, this.onItemClick, this.listState, this.isActive, this.modifier, this.showHeader, this.carouselState, this.viewModel, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
