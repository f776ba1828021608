/*
 * Turns a media-carousel DTO into a domain carousel block by mapping each child item through the
 * mapper that the shared registry returns for that item's content type. A DTO of any other kind
 * fails as an invalid payload. A carousel where no child maps successfully fails as missing
 * "items". On success, the children are mapped twice: once during validation and once when the
 * result is built.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.articles.model.MediaCarouselBlock
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import kotlinx.collections.immutable.toImmutableList

class MediaCarouselBlockMapper (
    private val registry: ContentBlockMapperRegistry
) : ContentBlockMapper {
    override val contentTypes: Set<ContentTypeDto> = setOf(ContentTypeDto.MediaCarousel)

    override suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock> {
        // The validator casts its value to a carousel, so these rules must only be evaluated after
        // the type check below; building the list does not run the lambdas.
        val rules = listOf(
            ValidationRule(
                "items",
                { value: Any? -> value },
                { value: Any? -> mapItems(value as ContentBlockDto.MediaCarousel).isNotEmpty() }
            )
        )

        if (dto !is ContentBlockDto.MediaCarousel) {
            return MappingResult.Failure(
                FailureDetails.InvalidPayload(ContentBlockDto.MediaCarousel::class, dto.toString())
            )
        }

        // Names of all rules whose validator rejected the carousel
        val missing = rules.mapNotNull { rule ->
            if (!rule.validator(rule.valueProvider(dto))) rule.name else null
        }
        // Failing rule names are joined with ", ", so this rule alone yields "items".
        if (missing.isNotEmpty()) {
            return MappingResult.Failure(
                FailureDetails.RequiredPropertyMissing(
                    ContentBlockDto.MediaCarousel::class,
                    missing.joinToString(", ")
                )
            )
        }

        return MappingResult.Success(
            MediaCarouselBlock(
                id = dto.id,
                title = dto.title,
                subtitle = dto.subtitle,
                autoscroll = dto.autoscroll,
                fullscreenButton = dto.fullscreenButton,
                mediaItems = mapItems(dto).toImmutableList()
            )
        )
    }

    private suspend fun mapItems(carousel: ContentBlockDto.MediaCarousel): List<ContentBlock> {
        // Items with no registered mapper, or whose mapping fails, are dropped silently; for
        // example, three items with one unknown type yield two blocks.
        return carousel.items.mapNotNull { itemDto ->
            when (val result = registry.get(itemDto.contentType)?.map(itemDto)) {
                is MappingResult.Success -> result.item
                else -> null
            }
        }
    }
}
