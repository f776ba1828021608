/*
 * Holds a type code and block content so that one invoke signature can render items for two kinds
 * of carousel. Each call casts the content and the item to the pair its type code expects, then
 * hands them to a shared composable together with the same onAction.
 */
package app.feed.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.imageCarouselItem
import com.alviren.mclaren.presentation.feed.MerchandiseItemCard
import app.commentary.ui.ImageCarouselClick

/**
 * Carousel item content: type 0 shows a merchandise item of a merchandise card,
 * any other type shows an image of a commentary image gallery.
 */
internal class CarouselItemContent(
    private val onAction: (Any?) -> Unit,
    private val type: Int,
    private val content: Any,
) {

    @Composable
    operator fun invoke(
        item: Any,
        index: Int,
        modifier: Modifier,
    ) {
        when (type) {
            0 -> {
                // Title and id come from the enclosing card, not the item, so every item in the
                // carousel reports the same block.
                val card = content as FeedItem.MerchandiseCard
                MerchandiseItemCard(
                    item = item as FeedItem.MerchandiseItemCard,
                    onAction = onAction,
                    modifier = modifier,
                    blockTitle = card.title,
                    blockId = card.id,
                )
            }

            else -> {
                val gallery = content as CommentaryItem.ImageGallery
                val image = item as Image
                val aspectRatio = gallery.aspectRatio.orEmpty()
                // Keyed on onAction, gallery and index, so the click handler is rebuilt only when
                // one of these changes and is otherwise reused across recompositions.
                val clickHandler = remember(onAction, gallery, index) {
                    ImageCarouselClick(onAction, gallery, index, 3)
                }
                imageCarouselItem(
                    images = image,
                    index = index,
                    contentFormat = aspectRatio,
                    modifier = modifier,
                    onClick = clickHandler,
                )
            }
        }
    }

}
