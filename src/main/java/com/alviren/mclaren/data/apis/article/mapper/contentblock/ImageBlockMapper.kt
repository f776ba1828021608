/*
 * Converts an image content-block DTO into a domain ImageBlock and reports problems as a
 * MappingResult Failure rather than a partial block. The mapper handles only the Image content
 * type. map first runs its ValidationRule list against the DTO's image URL. Any failed rules stop
 * the mapping; otherwise the block is built with its caption and type normalised. A DTO of any
 * other subtype produces InvalidPayload.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.validation.FailureDetails.InvalidPayload
import com.alviren.mclaren.data.validation.FailureDetails.RequiredPropertyMissing
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.MappingResult.Failure
import com.alviren.mclaren.data.validation.model.MappingResult.Success
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.articles.model.ImageBlock
import com.alviren.mclaren.domain.articles.model.ImageType
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import java.net.URI
import org.koin.core.annotation.Single

@Single
internal class ImageBlockMapper : ContentBlockMapper {
    /**
     * Only Image blocks are routed to this mapper, so map expects a ContentBlockDto.Image.
     */
    override val contentTypes: Set<ContentTypeDto> = setOf(ContentTypeDto.Image)
    override suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock> {
        val validationRules = listOf(
            // Rule for required image URL
            ValidationRule<ContentBlockDto>(
                name = "image.url",
                valueProvider = { (it as ContentBlockDto.Image).image.url },
                validator = {
                    val value = it as? String
                    when {
                        // A missing or whitespace-only URL fails the rule before any parsing is
                        // tried.
                        value == null -> false
                        value.isBlank() -> false
                        else -> {
                            // Check URL format: a scheme and a host are both required
                            try {
                                // The URI constructor throws on malformed syntax, which the catch
                                // turns into a failed check.
                                val uri = URI(value)
                                uri.scheme != null && uri.host != null
                            } catch (e: Exception) {
                                false
                            }
                        }
                    }
                }
            )
        )
        var imageBlockDto = dto
        if (imageBlockDto is ContentBlockDto.Image) {
            // Perform validations
            val validationFailures = validationRules.mapNotNull { rule ->
                val value = rule.valueProvider(imageBlockDto)
                // Collects the name of each failed rule, so the failure reports every bad property
                // at once, joined with ", ".
                if (!rule.validator(value)) rule.name else null
            }
            val failure = if (validationFailures.isNotEmpty()) {
                RequiredPropertyMissing(
                    ContentBlockDto.Image::class,
                    validationFailures.joinToString(", ")
                )
            } else null
            if (failure != null) {
                return Failure(
                    failure
                )
            }
            // Because validation passed, the URL is present here. An empty caption is stored as
            // null, so blank and absent captions look the same downstream.
            return Success(
                ImageBlock(
                    id = imageBlockDto.id,
                    url = imageBlockDto.image.url ?: "",
                    alt = imageBlockDto.image.alt,
                    caption = imageBlockDto.caption?.ifEmpty { null },
                    type = when (imageBlockDto.type?.lowercase()) {
                        ImageTypeValues.FULL_WIDTH -> ImageType.FULL_WIDTH
                        ImageTypeValues.BANNER -> ImageType.BANNER
                        ImageTypeValues.SQUARE -> ImageType.SQUARE
                        else -> ImageType.UNKNOWN
                    }
                )
            )
        }
        // For any non-Image DTO, the failure carries the DTO's string form.
        return Failure(
            InvalidPayload(
                ContentBlockDto.Image::class,
                dto.toString()
            )
        )
    }
}
