/*
 * Turns a quote content block from the article API into a domain QuoteBlock. Any other DTO subtype
 * is rejected as an invalid payload. The quote text and the attribution name are then checked
 * against validation rules, and every failing field is reported together in a single
 * RequiredPropertyMissing failure. Only when both checks pass does it build the Attribution, its
 * optional Image and the block.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.articles.model.QuoteBlock
import com.alviren.mclaren.domain.common.model.Attribution
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import org.koin.core.annotation.Single

@Single
class QuoteBlockMapper : ContentBlockMapper {
    override val contentTypes: Set<ContentTypeDto> = setOf(ContentTypeDto.Quote)

    override suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock> {
        // The mapper is picked by content type, so the payload class is checked here as well; a
        // mismatch reports the whole DTO as a string.
        if (dto !is ContentBlockDto.Quote) {
            return MappingResult.Failure(FailureDetails.InvalidPayload(ContentBlockDto.Quote::class, dto.toString()))
        }

        // A null or blank value fails either rule. For example, an empty quote with no attribution
        // gives the failure text "quote, attribution.name".
        val validationRules: List<ValidationRule<ContentBlockDto.Quote>> = listOf(
            ValidationRule("quote", { it.quote }) { it is String && it.isNotBlank() },
            ValidationRule("attribution.name", { it.attribution?.name }) { it is String && it.isNotBlank() },
        )
        // Names of every rule whose value fails its validator
        val missingProperties = validationRules
            .mapNotNull { rule -> rule.name.takeUnless { rule.validator(rule.valueProvider(dto)) } }

        if (missingProperties.isNotEmpty()) {
            return MappingResult.Failure(
                FailureDetails.RequiredPropertyMissing(ContentBlockDto.Quote::class, missingProperties.joinToString(", ")),
            )
        }

        // The name rule above has already passed, so orEmpty only satisfies the nullable type and
        // never substitutes a blank name.
        val attribution = Attribution(
            name = dto.attribution?.name.orEmpty(),
            image = dto.attribution?.image?.let {
                // A missing id or url becomes an empty string. A missing attribution image falls
                // back to Image.empty rather than null.
                Image(
                    id = it.id.orEmpty(),
                    0,
                    url = it.url.orEmpty(),
                    darkModeUrl = it.darkModeUrl,
                    alt = it.alt,
                )
            } ?: Image.empty,
            role = dto.attribution?.role,
        )
        val quoteBlock = QuoteBlock(
            id = dto.id,
            quote = dto.quote,
            attribution = attribution,
        )
        return MappingResult.Success(quoteBlock)
    }
}
