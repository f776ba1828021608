/*
 * Holds a video feed item's title, subtitle, thumbnail and like fields, which fulfil four
 * attribute interfaces, plus the video-only duration and videoId. The liked field defaults to
 * false.
 */
package com.alviren.mclaren.domain.feed.model

data class VideoAttributes(
    override val title: String,
    override val subtitle: String?,
    override val thumbnailUrl: String,
    override val likes: String?,
    override val liked: Boolean = false,
    val duration: String,
    val videoId: String
) : FeedItemAttributes, EngageableAttributes, SubtitledAttributes, MediaAttributes
