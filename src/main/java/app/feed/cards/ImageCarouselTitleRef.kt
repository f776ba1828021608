/*
 * Keeps one shared reference for reading an image carousel payload's title.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.ImageCarouselPayloadDto

/**
 * Property reference to [ImageCarouselPayloadDto.title].
 */
internal object ImageCarouselTitleRef {
    /**
     * Read the title with instance.get(payload).
     */
    val instance = ImageCarouselPayloadDto::title
}
