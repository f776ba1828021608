package com.alviren.mclaren.domain.common.model

/**
 * Only id, index and url are required; darkModeUrl and alt default to null.
 */
data class Image(
    val id: String,
    val index: Int,
    val url: String,
    val darkModeUrl: String? = null,
    val alt: String? = null
) {
    companion object {
        // Placeholder image with no id or url
        val empty = Image("", -1, "")
    }
}
