/*
 * Converts an FAQ content block DTO into a FaqBlock domain model wrapped in a MappingResult. The
 * DTO subtype is checked first, then two validation rules run: the title must not be blank and the
 * accordion must have items. Each accordion item's content nodes are mapped through the node
 * registry by node type. Items that end up unusable are dropped, and the block fails if none
 * remain.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.FaqBlock
import com.alviren.mclaren.domain.common.model.content.FaqItem
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

/** Maps a [ContentBlockDto.Faq] to a [FaqBlock] domain model. */
@Single
class FaqBlockMapper(
    val nodeRegistry: ContentNodeMapperRegistry
) : ContentBlockMapper {

    /**
     * Declaring only Faq means ContentBlockMapperRegistry dispatches only FAQ blocks to this
     * mapper.
     */
    override val contentTypes: Set<ContentTypeDto> = setOf(ContentTypeDto.Faq)

    override suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock> {
        // This guard makes the later uses of dto as ContentBlockDto.Faq valid; any other subtype
        // fails, carrying its toString as the payload.
        if (dto !is ContentBlockDto.Faq) return MappingResult.Failure(
            FailureDetails.InvalidPayload(
                ContentBlockDto.Faq::class,
                dto.toString()
            )
        )

        // Validate top-level required fields and nested structure.
        val validationRules = listOf(
            ValidationRule(
                name = ContentBlockDto.Faq::title.name,
                valueProvider = { target: ContentBlockDto.Faq -> target.title },
                validator = { value: Any? -> value is String && value.isNotBlank() }
            ),
            ValidationRule(
                name = "accordion.items",
                valueProvider = { target: ContentBlockDto.Faq -> target },
                validator = { target: Any? ->
                    !(target as ContentBlockDto.Faq).accordion?.items.isNullOrEmpty()
                }
            )
        )

        // Collect missing/invalid validation rule names
        val missing = buildList<String> {

            // Every rule is checked rather than stopping at the first failure, so a blank title
            // plus empty items reports "title, accordion.items".
            validationRules.forEach { rule ->
                val value = rule.valueProvider(dto)
                // The second rule's provider returns the whole DTO, so its validator casts it back
                // to reach the nested accordion items.
                if (rule.validator(value).not()) add(rule.name)
            }

        }

        if (missing.isNotEmpty()) {

            return MappingResult.Failure(
                FailureDetails.RequiredPropertyMissing(
                    ContentBlockDto.Faq::class,
                    missing.joinToString(", ")
                )
            )

        }


        // Map FAQ items
        val items = dto.accordion?.items?.mapNotNull { itemDto ->
            val nodes = itemDto.content?.content?.mapNotNull { nodeDto ->
                nodeDto?.nodeType?.let { type ->
                    nodeRegistry[type]?.map(nodeDto)
                }
            } ?: emptyList()


            val faqItem = FaqItem(
                id = itemDto.id,
                title = itemDto.title,
                content = nodes.toImmutableList()
            )

            // An item is kept only with a non-blank title and at least one node; nodes with no
            // type, no registered mapper or a null result were already dropped.
            faqItem.takeIf { itemDto.title.isNotBlank() && nodes.isNotEmpty() }
        } ?: emptyList()

        // Passing validation does not guarantee items: if, say, all three items have blank titles,
        // every one is filtered and this fails with the same message.
        if (items.isEmpty()) {
            return MappingResult.Failure(
                FailureDetails.RequiredPropertyMissing(
                    ContentBlockDto.Faq::class,
                    "accordion.items"
                )
            )
        }


        return MappingResult.Success(
            FaqBlock(
                id = dto.id,
                title = dto.title,
                subtitle = dto.subtitle,
                eyebrow = dto.eyebrow,
                items = items.toImmutableList()
            )
        )

    }
}
