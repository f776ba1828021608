/*
 * Renders a dynamic page from the page state, action callback, modifier and list state given at
 * construction, through three invoke overloads. The BoxScope overload hands RenderContent a
 * shimmer loader, an error screen and the page overload for loaded content. The padding overload
 * delegates to HeadedDynamicContent.
 */
package app.dynamicpage

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContent
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageState
import com.alviren.mclaren.presentation.features.dynamic_page.HeadedDynamicContent
import com.alviren.mclaren.toolkit.ui_state.RenderContent

class DynamicContentLambda(
    private val pageState: DynamicPageState,
    private val modifier: Modifier,
    private val onAction: (UiAction) -> Unit,
    val listState: LazyListState) {
    @Composable
    operator fun invoke(page: DynamicPageContent) {
        // Reads the standings tab index, the engagement and image viewer flags, and the carousel
        // state from pageState each time it runs.
        DynamicPageContent(
            page,
            pageState.standingsTabIndex,
            onAction,
            listState,
            pageState.isEngagementEnabled,
            modifier,
            pageState.isImageViewerEnabled,
            pageState.focusedCarouselState
        )
    }

    @Composable
    operator fun invoke(padding: PaddingValues) {
        HeadedDynamicContent(pageState, onAction, padding, listState, modifier)
    }

    @Composable
    operator fun BoxScope.invoke() {
        // Variant 1 makes ErrorContentLambda show the error-specific screen with retry and close
        // callbacks, not the plain retry one.
        pageState.viewState.RenderContent(
            { ShimmerLoaderLambda(modifier)() },
            error = { error -> ErrorContentLambda(modifier, onAction, 1)(error) }
        ) { content -> this@DynamicContentLambda(content) }
    }
}
