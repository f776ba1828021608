package com.alviren.mclaren.domain.feed.model

/**
 * Article and Competition use the 16:9 banner ratio; Photo uses a 3:2 ratio.
 */
enum class ImageStyle(val aspectRatio: Float) {
    Article(16f / 9f),
    Competition(16f / 9f),
    Photo(3f / 2f),
}
