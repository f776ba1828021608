/*
 * Serializable data for one accordion entry: required id and title, with optional rich-text
 * content and media that default to null.
 */
package com.alviren.mclaren.data.apis.article.model

import com.alviren.mclaren.data.common.model.ContentNodeDto
import kotlinx.serialization.Serializable

@Serializable
data class AccordionItemDto(
    val id: String,
    val title: String,
    val content: ContentNodeDto.Document? = null,
    val media: ContentBlockDto? = null,
)
