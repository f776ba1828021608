package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import org.koin.core.annotation.Single

/**
 * Main entry point for content block mapping operations, handling the conversion
 * from data-layer DTOs to domain-layer models.
 *
 * This mapper uses the ContentBlockMapperRegistry to enable polymorphic dispatching
 * based on content type. Returns null when a content type is not mapped or when an output
 * cannot be produced.
 *
 * @param registry Registry for content block mappers
 */
@Single
class ContentMapper(
    val registry: ContentBlockMapperRegistry,
) {
    /**
     * Maps a single ContentBlockDto to a ContentBlock domain model.
     *
     * The dispatching process:
     * 1. Looks up the appropriate mapper from the registry using contentType
     * 2. If no mapper exists for the contentType, returns null
     * 3. If a mapper was found, invokes its map() method
     * 4. If mapping is successful, returns the mapped ContentBlock
     *
     * @param dto The data-layer content block DTO
     * @return ContentBlock on success, null on failure
     */
    suspend fun map(dto: ContentBlockDto): ContentBlock? {
        // An unregistered content type yields null rather than a failure result.
        val mapper = registry.get(dto.contentType) ?: return null

        // Failure details are dropped here. Callers that need them use mapWithResult.
        return when (val result = mapper.map(dto)) {
            is MappingResult.Success -> result.item
            else -> null
        }
    }

    /**
     * Variant that returns a MappingResult when callers want access to the failure details.
     */
    suspend fun mapWithResult(dto: ContentBlockDto): MappingResult<ContentBlock>? {
        // A null result here means no mapper is registered for the type. This is distinct from a
        // Failure returned by a mapper that was found.
        val mapper = registry.get(dto.contentType) ?: return null
        return mapper.map(dto)
    }

}
