/*
 * Immutable article content block describing one video by its source, with an optional poster
 * image, run time text and title.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.VideoSource
import com.alviren.mclaren.domain.common.model.content.ContentBlock

data class VideoBlock(
    override val id: String,
    val source: VideoSource,
    val poster: Image?,
    val runTime: String?,
    val title: String?,
) : ContentBlock()
