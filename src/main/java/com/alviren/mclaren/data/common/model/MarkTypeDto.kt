/*
 * Each constant decodes from the lowercase name in its SerialName. A mark type that is not listed
 * here can't be read into MarkDto, because its type is non-null and has no default.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type of a text mark as the API spells it.
 */
@Serializable
enum class MarkTypeDto {
    @SerialName("bold") Bold,
    @SerialName("italic") Italic,
    @SerialName("underline") Underline,
    @SerialName("code") Code,
    @SerialName("superscript") Superscript,
    @SerialName("subscript") Subscript,
    @SerialName("strikethrough") Strikethrough,
}
