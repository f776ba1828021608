/*
 * Builds a domain Image whose id falls back to the url, or an empty string, when no id is passed.
 */
package com.alviren.mclaren.data.apis.article.mapper

import com.alviren.mclaren.data.common.model.ImageDto
import com.alviren.mclaren.domain.common.model.Image

fun ImageDto.toDomain(id: String? = null): Image =
    Image(
        id ?: url.orEmpty(),
        0,
        url.orEmpty(),
        darkModeUrl,
        alt
    )
