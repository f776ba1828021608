/*
 * Lays out a carousel inside BoxWithConstraints. It first resolves the item width from the
 * container's maximum width. It then passes the items, spacing, padding and composable slots to
 * either a lazy or a row-based implementation, depending on the kind of scroll state. Each path
 * wraps itemTrackerFactory in a CarouselWidthContent built from the resolved width, the
 * constraints scope and the scroll state. trackerFactory is forwarded unchanged.
 */
package app.carousel2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.alviren.mclaren.toolkit.carousel.CarouselItemWidth
import com.alviren.mclaren.toolkit.carousel.CarouselScrollState
import com.alviren.mclaren.toolkit.carousel.LazyCarouselImpl
import com.alviren.mclaren.toolkit.carousel.RowCarouselImpl
import kotlinx.collections.immutable.ImmutableList

/**
 * The three factory slots share one signature, taking two Dp values and the scroll state and
 * returning an Int. The other parameters are forwarded to whichever implementation is chosen.
 */
internal class DSCarouselContent(
    private val itemWidth: CarouselItemWidth,
    private val scrollState: CarouselScrollState,
    private val items: ImmutableList<Any?>,
    private val spacing: Dp,
    private val contentPadding: PaddingValues,
    private val enabled: Boolean,
    private val headerContent: @Composable (() -> Unit),
    private val footerContent: @Composable (() -> Unit),
    private val itemContent: @Composable ((Any?, Int) -> Unit),
    private val emptyContent: @Composable (() -> Unit),
    private val trackerFactory: @Composable ((Dp, Dp,  CarouselScrollState) -> Int),
    private val itemTrackerFactory: @Composable ((Dp, Dp,  CarouselScrollState) -> Int),
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // maxWidth is the largest width the parent's constraints allow, not the measured width of
        // any child.
        val containerWidth = scope.maxWidth
        // The item is either a fixed width or a percentage of the container's maximum width.
        val calculatedItemWidth =
            when (itemWidth) {
                is CarouselItemWidth.Fixed -> itemWidth.width
                is CarouselItemWidth.Percentage -> containerWidth * itemWidth.percentage
            }
        // The branch follows the scroll state's subtype. Only the lazy path receives the enabled
        // flag.
        when (scrollState) {
            is CarouselScrollState.Lazy -> {
                // CarouselWidthContent gets the width as a bare Float in dp units, for example
                // 320f for 320.dp. It gets 0 as its last argument here and 1 on the row path
                // below.
                LazyCarouselImpl(
                    items = items,
                    itemWidth = calculatedItemWidth,
                    spacing = spacing,
                    contentPadding = contentPadding,
                    enabled = enabled,
                    listState = scrollState.state,
                    itemTracker = CarouselWidthContent(
                        itemTrackerFactory,
                        calculatedItemWidth.value,
                        scope,
                        scrollState,
                        0,
                    ),
                    headerContent = headerContent,
                    footerContent = footerContent,
                    itemContent = itemContent,
                    emptyContent = emptyContent,
                    trackerFactory = trackerFactory,
                )
            }

            is CarouselScrollState.Regular ->
                RowCarouselImpl(
                    items = items,
                    itemWidth = calculatedItemWidth,
                    spacing = spacing,
                    contentPadding = contentPadding,
                    listState = scrollState.state,
                    itemTracker = CarouselWidthContent(
                        itemTrackerFactory,
                        calculatedItemWidth.value,
                        scope,
                        scrollState,
                        1,
                    ),
                    headerContent = headerContent,
                    footerContent = footerContent,
                    itemContent = itemContent,
                    emptyContent = emptyContent,
                    trackerFactory = trackerFactory,
                )
        }
    }

}
