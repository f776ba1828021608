/*
 * Converts a nullable feed API icon style into the domain image style enum.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.model.IconStyleDto
import com.alviren.mclaren.domain.feed.model.ImageStyle

/**
 * Maps IconStyleDto to ImageStyle enum values.
 */
internal object IconStyleMapper {
    fun map(dto: IconStyleDto?): ImageStyle = when (dto) {
        IconStyleDto.ARTICLE -> ImageStyle.Article
        IconStyleDto.COMPETITION -> ImageStyle.Competition
        // A missing style falls back to Article.
        null -> ImageStyle.Article
    }
}
