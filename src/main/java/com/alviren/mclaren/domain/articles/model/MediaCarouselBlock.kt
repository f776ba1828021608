/*
 * A titled carousel block whose media items are themselves content blocks, held in an immutable
 * list.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.content.ContentBlock
import kotlinx.collections.immutable.ImmutableList

/**
 * The subtitle may be null; autoscroll and fullscreenButton are plain flags.
 */
data class MediaCarouselBlock(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val autoscroll: Boolean,
    val fullscreenButton: Boolean,
    val mediaItems: ImmutableList<ContentBlock>,
) : ContentBlock()
