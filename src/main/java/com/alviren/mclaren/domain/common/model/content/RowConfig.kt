/*
 * Optional row style and text alignment; both default to null.
 */
package com.alviren.mclaren.domain.common.model.content

data class RowConfig(
    val style: RowStyle? = null,
    val alignment: TextAlignment? = null
)
