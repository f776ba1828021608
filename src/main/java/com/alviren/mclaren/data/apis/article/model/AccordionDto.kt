/*
 * Serializable holder for an accordion's items, which default to an empty list when the field is
 * absent.
 */
package com.alviren.mclaren.data.apis.article.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AccordionDto(
    val items: List<AccordionItemDto> = emptyList(),
)
