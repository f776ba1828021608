/*
 * Keeps one shared reference for reading an image card payload's title.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.ImageCardPayloadDto

/**
 * Property reference to [ImageCardPayloadDto.title].
 */
internal object ImageCardTitleRef {
    /**
     * Read the title with instance.get(payload).
     */
    val instance = ImageCardPayloadDto::title
}
