/*
 * Extra state for mapping: none, or whether text lies within a hyperlink.
 */
package com.alviren.mclaren.data.common.mapper.node

sealed interface MappingContext {
    data object None : MappingContext

    data class TextContext(val withinHyperlink: Boolean) : MappingContext
}
