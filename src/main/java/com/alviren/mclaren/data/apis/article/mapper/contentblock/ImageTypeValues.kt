/*
 * Lowercase type strings compared against the lowercased DTO type when mapping image blocks.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

object ImageTypeValues {
    const val FULL_WIDTH = "full-width"
    const val BANNER = "banner"
    const val SQUARE = "square"
}
