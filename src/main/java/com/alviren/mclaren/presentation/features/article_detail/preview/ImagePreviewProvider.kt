/*
 * Supplies sample image blocks for Compose previews, so the image block can be rendered in its
 * banner, full-width and square layouts. The samples also include a block with no caption and a
 * block with a long caption, to show how the text wraps. Each preview that uses this provider is
 * rendered once per entry.
 */
package com.alviren.mclaren.presentation.features.article_detail.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.articles.model.ImageBlock
import com.alviren.mclaren.domain.articles.model.ImageType

/**
 * One preview is rendered for each of the five blocks; the ids 1 to 5 only need to tell the
 * samples apart.
 */
class ImagePreviewProvider : PreviewParameterProvider<ImageBlock> {
    /**
     * The width/height path segments in the URLs (1600/900, 800/1200, 800/800) give landscape,
     * portrait and square source images, which can be compared with each type's layout; blocks 1
     * and 4 differ only in whether they have a caption.
     */
    override val values: Sequence<ImageBlock> = sequenceOf(
        ImageBlock(
            id = "1",
            url = "https://picsum.photos/1600/900",
            alt = "Banner image",
            caption = "This is a banner image with 16:9 aspect ratio and a caption",
            type = ImageType.BANNER
        ),
        ImageBlock(
            id = "2",
            url = "https://picsum.photos/800/1200",
            alt = "Full-width image",
            caption = "This is a full-width image that maintains its original aspect ratio",
            type = ImageType.FULL_WIDTH
        ),
        ImageBlock(
            id = "3",
            url = "https://picsum.photos/800/800",
            alt = "Square image",
            caption = "This is a square image with 1:1 aspect ratio",
            type = ImageType.SQUARE
        ),
        ImageBlock(
            id = "4",
            url = "https://picsum.photos/1600/900",
            alt = "Image without caption",
            caption = null,
            type = ImageType.BANNER
        ),
        ImageBlock(
            id = "5",
            url = "https://picsum.photos/800/800",
            alt = "Image with long caption",
            caption = "This is a much longer caption that demonstrates how the text wraps when there is more content to display below the image. It should handle multiple lines gracefully.",
            type = ImageType.SQUARE
        )
    )
}
