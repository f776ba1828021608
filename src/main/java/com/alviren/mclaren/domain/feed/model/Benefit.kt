/*
 * One benefit entry: a title, a description and an image.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Image

data class Benefit(
    val title: String,
    val description: String,
    val image: Image
)
