/*
 * Converts a rich-text content block DTO into the domain ContentBlock.RichText, with its single
 * content node mapped through a ContentNodeMapperRegistry looked up by node type. map first checks
 * the DTO's subtype. It then runs the validation rules, and the content is mapped again only after
 * they pass. Any other subtype, or content that cannot be mapped, yields a MappingResult.Failure
 * instead of throwing.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.ContentNode
import org.koin.core.annotation.Single

@Single
internal class RichTextBlockMapper(
  private val registry: ContentNodeMapperRegistry,
) : ContentBlockMapper {
  /**
   * Only the RichText type is declared here, so dispatch by content type should send only that
   * kind to this mapper.
   */
  override val contentTypes: Set<ContentTypeDto> = setOf(ContentTypeDto.RichText)

  override suspend fun map(dto: ContentBlockDto): MappingResult<out ContentBlock> {
    return if (dto is ContentBlockDto.RichText) {
      // "content" is valid only when it maps to a content node
      val validationRules = listOf(
        ValidationRule("content", { value: ContentBlockDto -> value }, { value: Any? ->
          mapContentNode((value as ContentBlockDto.RichText).content) != null
        })
      )
      // Collects the name of each rule whose validator rejects the value, so an empty list means
      // every required property is usable.
      val missingRequiredProperties = validationRules.mapNotNull { requiredPropertyRule ->
        val value = requiredPropertyRule.valueProvider(dto)
        if (requiredPropertyRule.validator(value)) {
          return@mapNotNull null
        } else {
          requiredPropertyRule.name
        }
      }
      if (missingRequiredProperties.isEmpty()) {
        // The validator already confirmed mapContentNode returns non-null for this content, which
        // is what the non-null assertion relies on.
        MappingResult.Success(ContentBlock.RichText(dto.id, listOf(mapContentNode(dto.content)!!)))
      } else {
        // With the single rule, the reported text is just "content".
        MappingResult.Failure(FailureDetails.RequiredPropertyMissing(ContentBlockDto.RichText::class, missingRequiredProperties.joinToString(", ")))
      }
    } else {
      // The DTO's toString output is kept as the failure detail for the mismatched payload.
      MappingResult.Failure(FailureDetails.InvalidPayload(ContentBlockDto.RichText::class, dto.toString()))
    }
  }

  /**
   * Returns null when the content or its nodeType is null, when the registry has no mapper for
   * that type, or when that mapper returns null.
   */
  fun mapContentNode(content: ContentNodeDto?): ContentNode? =
    content?.nodeType?.let { nodeType -> registry.get(nodeType) }?.map(content)
}
