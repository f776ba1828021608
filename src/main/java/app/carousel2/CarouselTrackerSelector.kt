/*
 * Chooses how a carousel computes its tracked Int from the scroll state it is given. Lazy states
 * go to a centre-aligned tracker over the LazyListState. Regular scroll states go to an
 * offset-based tracker that also needs the item count, the item width, the spacing and the content
 * padding. Items, spacing and padding are fixed at construction, while the width and the state
 * arrive with each call.
 */
package app.carousel2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.alviren.mclaren.toolkit.carousel.CarouselScrollState
import com.alviren.mclaren.toolkit.carousel.rememberCenterAlignedTracker
import com.alviren.mclaren.toolkit.carousel.rememberScrollOffsetTracker
import kotlinx.collections.immutable.ImmutableList

internal class CarouselTrackerSelector(
    private val items: ImmutableList<Any?>,
    private val spacing: Dp,
    private val contentPadding: PaddingValues
) : @Composable() (Dp, Dp, CarouselScrollState) -> Int {
    /**
     * This must run in composition because both branches call remember-based trackers. Items is
     * read only for its size.
     */
    @Composable
    override fun invoke(
        itemWidth: Dp,
        containerWidth: Dp,
        scrollState: CarouselScrollState
    ): Int =
        // Lazy lists track the centred item; regular rows derive it from the scroll offset.
        when (scrollState) {
            is CarouselScrollState.Lazy ->
                rememberCenterAlignedTracker(listState = scrollState.state)

            is CarouselScrollState.Regular ->
                rememberScrollOffsetTracker(
                    scrollState = scrollState.state,
                    itemsCount = items.size,
                    itemSize = itemWidth,
                    spacing = spacing,
                    contentPadding = contentPadding
                )
        }
}
