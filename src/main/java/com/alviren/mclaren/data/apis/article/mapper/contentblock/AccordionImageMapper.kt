/*
 * Turns an accordion-image block into its domain block in three stages. First comes a subtype
 * check, then two required-field rules whose failures are reported together, then per-item
 * mapping. Each item's rich text goes through the node registry and its nested media through the
 * block registry, so any registered block type can appear as an item's media.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.AccordionItemDto
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.common.model.content.AccordionImageBlock
import com.alviren.mclaren.domain.common.model.content.AccordionImageItem
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps a [ContentBlockDto.AccordionImage] to an [AccordionImageBlock]: the title must not be blank
 * and the accordion must hold items; each item keeps its mapped nodes and its media block, mapped
 * through the registry of its content type.
 */
class AccordionImageMapper(
    private val nodeRegistry: ContentNodeMapperRegistry,
    private val registry: ContentBlockMapperRegistry,
) : ContentBlockMapper {

    override val contentTypes: Set<ContentTypeDto> = setOf(ContentTypeDto.AccordionImage)

    override suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock> {
        // Reached only if a different subtype is routed here; it returns a failure that carries
        // the dto's text.
        if (dto !is ContentBlockDto.AccordionImage) {
            return MappingResult.Failure(
                FailureDetails.InvalidPayload(ContentBlockDto.AccordionImage::class, dto.toString())
            )
        }

        // Each rule pairs a reported name with a getter and a check. The title must be a non-blank
        // String, and the items list must be non-null and non-empty.
        val rules = listOf(
            ValidationRule(
                ContentBlockDto.AccordionImage::title.name,
                { target: ContentBlockDto.AccordionImage -> target.title },
                { value: Any? -> value is String && value.isNotBlank() },
            ),
            ValidationRule(
                PropertyNames.ACCORDION_ITEMS,
                { target: ContentBlockDto.AccordionImage -> target.accordion?.items },
                { value: Any? -> !(value as? List<*>).isNullOrEmpty() },
            ),
        )
        // Collects the names of all failing rules, not just the first. For example, a blank title
        // together with a null accordion yields both names in one failure, joined by a comma and a
        // space.
        val missing = rules.mapNotNull { rule ->
            if (rule.validator(rule.valueProvider(dto))) null else rule.name
        }
        if (missing.isNotEmpty()) {
            return MappingResult.Failure(
                FailureDetails.RequiredPropertyMissing(ContentBlockDto.AccordionImage::class, missing.joinToString(", "))
            )
        }

        // Items with a blank title are dropped; an item may have neither text nor media.
        val items = dto.accordion?.items.orEmpty().mapNotNull { mapItem(it) }
        // Reached when every item had a blank title: the list passed the non-empty rule, but
        // nothing survived mapping, so the same missing-items failure is reported.
        if (items.isEmpty()) {
            return MappingResult.Failure(
                FailureDetails.RequiredPropertyMissing(ContentBlockDto.AccordionImage::class, PropertyNames.ACCORDION_ITEMS)
            )
        }

        return MappingResult.Success(
            AccordionImageBlock(
                id = dto.id,
                title = dto.title,
                subtitle = dto.subtitle,
                eyebrow = dto.eyebrow,
                items = items.toImmutableList(),
            )
        )
    }

    suspend fun mapItem(item: AccordionItemDto): AccordionImageItem? {
        if (item.title.isBlank()) return null
        // Null nodes, nodes without a type, types with no registered mapper and null mapper
        // results are all skipped silently; null content gives an empty list.
        val nodes = item.content?.content?.mapNotNull { node ->
            node?.nodeType?.let { nodeRegistry.get(it) }?.map(node)
        }.orEmpty()
        return AccordionImageItem(
            id = item.id,
            title = item.title,
            content = nodes.toImmutableList(),
            media = item.media?.let { mapMedia(it) },
        )
    }

    /** The media block mapped with its type's mapper; null when it has none or fails to map. */
    suspend fun mapMedia(media: ContentBlockDto): ContentBlock? =
        (registry.get(media.contentType)?.map(media) as? MappingResult.Success)?.item
}
