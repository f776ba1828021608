/*
 * Renders one carousel item by choosing a card with an integer fixed at construction and casting
 * the untyped item to the model that card expects. Kind 0 draws an article card, 1 an image or
 * video from a content block, 2 the shared content block renderer, and any other value a driver
 * profile card with small rounded corners. Every branch takes the caller's modifier and passes on
 * the click handler.
 */
package app.carousel

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.di.support.tagWithId
import com.alviren.mclaren.domain.articles.model.ImageBlock
import com.alviren.mclaren.domain.articles.model.VideoBlock
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.toolkit.video.AspectRatio
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.article_detail.RenderContentBlock
import com.alviren.mclaren.presentation.feed.article.ArticleCarouselItemCard
import com.alviren.mclaren.presentation.feed.racing.driver.DriverProfileCardItem
import com.alviren.mclaren.presentation.shared.video.VideoPlayer
import com.alviren.mclaren.toolkit.image.TCImage

// Carousel item content; [kind] selects which card is rendered for the item.
class CarouselCardLambda(
  val onItemClick: (Any?) -> Unit,
  val kind: Int,
) {
  /**
   * The item is cast without checking, so an item whose type does not match kind throws
   * ClassCastException. No branch reads index.
   */
  @Composable
  operator fun invoke(item: Any, index: Int, itemModifier: Modifier): Unit = when (kind) {
    0 -> ArticleCarouselItemCard(
      item as FeedItem.Article,
      itemModifier,
      onItemClick,
    )
    1 -> {
      // Only image and video blocks draw anything here; any other block type renders nothing.
      when (val block = item as ContentBlock) {
        is ImageBlock -> {
          // Empty image urls render nothing
          if (block.url.isNotEmpty()) {
            // The image fills the width, is cropped to a square (OneByOne), and has extra-large
            // spacing below it.
            TCImage(
              block.url,
              itemModifier
                .fillMaxWidth()
                .aspectRatio(AspectRatio.OneByOne.ratio)
                .padding(bottom = DSTheme.dimensions.contentSpacingExtraLarge),
              contentScale = ContentScale.Crop,
            )
          }
        }
        is VideoBlock -> VideoPlayer(
          block.source,
          itemModifier.fillMaxWidth().tagWithId("article_video_", block.source.videoId),
          block.source.videoId,
          block.runTime,
          block.poster?.url,
          onClick = onItemClick,
        )
        else -> {}
      }
    }
    // Unlike kind 1, every content block type is handed to the shared block renderer, together
    // with the click handler.
    2 -> RenderContentBlock(
      item as ContentBlock,
      itemModifier,
      onClick = onItemClick,
    )
    else -> DriverProfileCardItem(
      item as FeedItem.DriverProfileCarouselItem,
      itemModifier.clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall)),
      onItemClick,
    )
  }
}
