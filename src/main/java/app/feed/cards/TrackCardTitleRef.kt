/*
 * Keeps one shared reference for reading a track card payload's title.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.TrackCardPayloadDto

/**
 * Property reference to [TrackCardPayloadDto.title].
 */
internal object TrackCardTitleRef {
    /**
     * Read the title with instance.get(payload).
     */
    val instance = TrackCardPayloadDto::title
}
