/*
 * Four image layouts, with UNKNOWN as the catch-all.
 */
package com.alviren.mclaren.domain.articles.model

/**
 * Layout of an article image; UNKNOWN covers a missing or unrecognised type.
 */
enum class ImageType {
    FULL_WIDTH,
    BANNER,
    SQUARE,
    UNKNOWN,
}
