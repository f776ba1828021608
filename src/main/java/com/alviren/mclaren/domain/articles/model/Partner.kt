/*
 * Pairs a partner's image with the url it links to.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.Image

data class Partner(
    val image: Image,
    val linkUrl: String
)
