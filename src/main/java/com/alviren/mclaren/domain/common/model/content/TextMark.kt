/*
 * Eight inline text styles, from emphasis and code to vertical offset, strikethrough and link
 * colour.
 */
package com.alviren.mclaren.domain.common.model.content

/**
 * Inline style applied to a [Text] node. LINK_COLOR is added to text inside a hyperlink.
 */
enum class TextMark {
    BOLD,
    ITALIC,
    UNDERLINE,
    CODE,
    SUPERSCRIPT,
    SUBSCRIPT,
    STRIKETHROUGH,
    LINK_COLOR,
}
