/*
 * The serial names are the lowercase wire strings; the Kotlin names are used only in code.
 */
package com.alviren.mclaren.data.apis.article.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Layout of an accordion-image block as the API spells it.
 */
@Serializable
enum class AccordionTypeDto {
    @SerialName("half") Half,
    @SerialName("full") Full,
}
