/*
 * Converts a partner payload into a Partner domain object, but only when it has an image that can
 * be mapped.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.model.PartnerPayloadDto
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.domain.feed.model.Partner
import com.alviren.mclaren.mapper.Mapper

import org.koin.core.annotation.Factory

@Factory
internal class PartnerMapper(
    private val imageMapper: ImageMapper,
): Mapper<PartnerPayloadDto, Partner> {
    /**
     * Returns null when the payload has no image or ImageMapper cannot map it; a missing link URL
     * becomes an empty string instead.
     */
    override suspend fun map(from: PartnerPayloadDto): Partner? {
        val image = from.image ?: return null
        val img = imageMapper.map(image) ?: return null

        return Partner(
            image = img,
            linkUrl = from.linkURL ?: ""
        )
    }
}
