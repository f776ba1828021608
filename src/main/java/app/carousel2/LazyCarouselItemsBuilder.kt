/*
 * Fills a LazyListScope with one lazy item per carousel entry. The content type is computed by
 * LazyItemsContentType and each item's UI by LazyItemsContent, both built from the same items
 * list.
 */
package app.carousel2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.alviren.mclaren.toolkit.carousel.CarouselScrollState
import kotlinx.collections.immutable.ImmutableList

internal class LazyCarouselItemsBuilder(
    private val items: ImmutableList<Any?>,
    private val enabled: Boolean,
    private val spacing: Dp,
    private val trackerFactory: @Composable() ((Dp, Dp, CarouselScrollState) -> Int),
    private val listState: LazyListState,
    private val trackerState: State<Int>
) : (LazyListScope) -> Unit {
    /**
     * Runs as the lazy list's content builder. listState, trackerState and trackerFactory pass
     * through unchanged to the item content.
     */
    override fun invoke(scope: LazyListScope) {
        // count equals items.size, so an empty list adds nothing. New content-type and
        // item-content objects are created on every invocation.
        scope.items(
            count = items.size,
            contentType = LazyItemsContentType(items = items),
            itemContent = LazyItemsContent(
                items = items,
                enabled = enabled,
                spacing = spacing,
                trackerFactory = trackerFactory,
                listState = listState,
                trackerState = trackerState,
            ),
        )
    }
}
