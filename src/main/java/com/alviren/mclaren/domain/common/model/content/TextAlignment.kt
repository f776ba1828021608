/*
 * Start alignment has no constant; a row represents it by having no value.
 */
package com.alviren.mclaren.domain.common.model.content

/**
 * Horizontal alignment of a table row's cell content. Rows without one stay start-aligned.
 */
enum class TextAlignment {
    CENTER,
    RIGHT,
}
