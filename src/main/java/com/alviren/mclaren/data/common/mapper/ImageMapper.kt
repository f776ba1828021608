/*
 * Converts an image DTO into the domain Image, dropping images without a usable URL.
 */
package com.alviren.mclaren.data.common.mapper

import com.alviren.mclaren.data.common.model.ImageDto
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.annotation.Single

@Single
class ImageMapper : Mapper<ImageDto, Image> {

    override suspend fun map(from: ImageDto): Image? {
        if (from.url.isNullOrBlank()) return null

        // A missing id becomes an empty string, the second argument is always 0, and the dark-mode
        // URL and alt pass through unchanged.
        return Image(
            id = from.id ?: "",
            0,
            url = from.url ?: "",
            darkModeUrl = from.darkModeUrl,
            alt = from.alt,
        )
    }

}
