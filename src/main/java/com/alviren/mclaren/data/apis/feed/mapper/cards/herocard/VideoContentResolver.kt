/*
 * Maps a video card payload to hero card content, using its video id as the content id and its
 * thumbnail as the background.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.cards.VideoCardPayloadDto
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType

class VideoContentResolver(payload: VideoCardPayloadDto?) : ContentResolver {
    override val type = HeroCardWrappedType.VIDEO
    override val contentId = payload?.videoId
    override val title = payload?.title
    override val backgroundImage = payload?.thumbnail?.url
    /**
     * Video cards carry no call to action.
     */
    override val ctaTitle = null
    override val ctaDestination = null
}
