/*
 * Leaf text run with its marks; no marks by default.
 */
package com.alviren.mclaren.domain.common.model.content

data class Text(
    val value: String,
    val marks: Set<TextMark> = emptySet()
) : LeafNode
