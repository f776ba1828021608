/*
 * Holds what a track-map feed item shows: a title, an optional subtitle, the track layers and an
 * optional rich-text table, plus like state. The likes and liked fields fulfil
 * EngageableAttributes, and liked defaults to false.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.TrackLayers

data class TrackMapAttributes(
    val title: String,
    val subtitle: String?,
    val trackLayers: TrackLayers,
    val trackTable: ContentBlock.RichText?,
    override val likes: String?,
    override val liked: Boolean = false
) : FeedItemAttributes, EngageableAttributes
