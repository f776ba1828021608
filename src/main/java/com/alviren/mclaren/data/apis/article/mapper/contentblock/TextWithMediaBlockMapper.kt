/*
 * Maps a text-with-media block DTO to a domain TextWithMediaBlock, or to a failure that says why
 * it cannot. `map` checks the DTO's subtype first. It then runs presence rules over `text` and
 * `media`, converts the text through RichTextBlockMapper, and maps the nested media with the
 * mapper the shared registry holds for its content type. The call-to-action is kept only when its
 * primary link has both a URL and a label.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.articles.model.CtaAction
import com.alviren.mclaren.domain.articles.model.TextWithMediaBlock
import com.alviren.mclaren.domain.common.model.content.ContentBlock

internal class TextWithMediaBlockMapper(
    private val richTextBlockMapper: RichTextBlockMapper,
    private val registry: ContentBlockMapperRegistry,
) : ContentBlockMapper {

    override val contentTypes: Set<ContentTypeDto> = setOf(ContentTypeDto.TextWithMedia)

    override suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock> {
        // Both properties must be present (non-null) for the block to be valid.
        val textProperty = ContentBlockDto.TextWithMedia::text
        val mediaProperty = ContentBlockDto.TextWithMedia::media
        val rules = listOf(
            ValidationRule(
                textProperty.name,
                { item: ContentBlockDto.TextWithMedia -> textProperty.get(item) },
                { it != null },
            ),
            ValidationRule(
                mediaProperty.name,
                { item: ContentBlockDto.TextWithMedia -> mediaProperty.get(item) },
                { it != null },
            ),
        )

        // The rules are built before this check but only run after it, because their value
        // providers take the TextWithMedia subtype; any other subtype fails as an invalid payload
        // carrying the DTO's string form.
        if (dto !is ContentBlockDto.TextWithMedia) {
            return MappingResult.Failure(
                FailureDetails.InvalidPayload(
                    ContentBlockDto.TextWithMedia::class,
                    dto.toString(),
                ),
            )
        }

        // Every rule runs before failing, so when both are null the message lists "text, media" in
        // rule order instead of stopping at the first.
        val missingProperties = buildList {
            rules.forEach {
                val value = it.valueProvider(dto)
                if (!it.validator(value)) add(it.name)
            }
        }

        if (missingProperties.isNotEmpty()) {
            return MappingResult.Failure(
                FailureDetails.RequiredPropertyMissing(
                    ContentBlockDto.TextWithMedia::class,
                    missingProperties.joinToString(", "),
                ),
            )
        }

        // A null from the rich-text conversion counts as an invalid payload, not as a missing
        // property.
        val textNode = richTextBlockMapper.mapContentNode(dto.text)
            ?: return MappingResult.Failure(
                FailureDetails.InvalidPayload(
                    ContentBlockDto.TextWithMedia::class,
                    dto.toString(),
                ),
            )

        return MappingResult.Success(
            TextWithMediaBlock(
                id = dto.id,
                title = dto.title,
                subtitle = dto.subtitle.orEmpty(),
                text = listOf(textNode),
                media = mapMedia(dto),
                action = dto.cta?.primaryLink?.takeIf {
                    // A null or blank URL or label drops the whole action without failing the
                    // block; the `!!` below cannot throw because this check already excludes null.
                    !it.url.isNullOrBlank() && !it.label.isNullOrBlank()
                }?.let { link ->
                    CtaAction.DeepLink(
                        url = link.url!!,
                        label = link.label!!,
                    )
                },
            ),
        )
    }

    // Maps the nested media block with the mapper registered for its content type;
    // yields null when there is no media, no mapper, or the mapping fails.
    private suspend fun mapMedia(dto: ContentBlockDto.TextWithMedia): ContentBlock? {
        return dto.media?.let { mediaDto ->
            registry.get(mediaDto.contentType)?.let { mapper ->
                val result = mapper.map(mediaDto)
                // A non-Success result only removes the media, so the outer block still maps
                // successfully; the cast assumes a successful item is a ContentBlock.
                if (result is MappingResult.Success<*>) result.item as ContentBlock else null
            }
        }
    }
}
