/*
 * Maps benefit DTOs to domain benefits in one pass and gives up on the whole list as soon as one
 * entry lacks text. Missing images become Image.empty through the shared ImageMapper.
 */
package com.alviren.mclaren.data.apis.feed.mapper.membership

import com.alviren.mclaren.data.apis.feed.model.membership.BenefitsDto
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.Benefit
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.annotation.Single

@Single
class BenefitsMapper(
    private val imageMapper: ImageMapper
) : Mapper<List<BenefitsDto>, List<Benefit>> {

    override suspend fun map(from: List<BenefitsDto>): List<Benefit>? {
        // The return null inside this lambda exits the map function itself, because List.map is
        // inline, so a partly mapped list is never returned.
        return from.map { dto ->
            // A single benefit without title or description invalidates the whole list
            if (dto.title.isNullOrEmpty() || dto.description.isNullOrEmpty()) return null
            Benefit(
                title = dto.title,
                description = dto.description,
                image = dto.imageDto?.let { imageMapper.map(it) } ?: Image.empty
            )
        }
    }
}
