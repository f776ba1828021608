/*
 * An image content block with a source url, an optional alt text and caption, and an ImageType.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.content.ContentBlock

data class ImageBlock(
    override val id: String,
    val url: String,
    val alt: String?,
    val caption: String?,
    val type: ImageType
) : ContentBlock()
