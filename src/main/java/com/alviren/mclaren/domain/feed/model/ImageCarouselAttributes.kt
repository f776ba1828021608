/*
 * Carousel feed item holding images with a title, an optional subtitle and an optional like count;
 * liked defaults to false.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Image
import kotlinx.collections.immutable.ImmutableList

data class ImageCarouselAttributes(
    val images: ImmutableList<Image>,
    override val title: String,
    override val subtitle: String?,
    override val likes: String?,
    override val liked: Boolean = false,
) : FeedItemAttributes,
    EngageableAttributes,
    SubtitledAttributes
