/*
 * Three table row styles: a default row, a header row and a label row.
 */
package com.alviren.mclaren.domain.common.model.content

/**
 * Visual style of a table row.
 */
enum class RowStyle {
    DEFAULT,
    HEADER,
    LABEL,
}
