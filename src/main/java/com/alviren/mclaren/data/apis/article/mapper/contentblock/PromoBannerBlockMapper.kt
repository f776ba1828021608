/*
 * Turns a promo banner content block DTO into a domain PromoBannerBlock, wrapped in a
 * MappingResult. map rejects any other DTO subtype first. It then runs every requiredProperties
 * rule and joins the names of the rules that fail into one failure. Only when all rules pass does
 * it unwrap image and cta, map the body document's nodes through nodeRegistry and format the title
 * and subtitle with the team name formatter.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.mapper.toDomain
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.articles.model.PromoBannerAction
import com.alviren.mclaren.domain.articles.model.PromoBannerBlock
import com.alviren.mclaren.domain.articles.model.PromoBannerType
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
import kotlinx.collections.immutable.toImmutableList
import java.net.URI
import org.koin.core.annotation.Single

@Single
internal class PromoBannerBlockMapper(
    private val nodeRegistry: ContentNodeMapperRegistry,
    @TeamNameFormatter
    private val teamNameFormatter: GenericFormatter<String, String>,
) : ContentBlockMapper {
    /**
     * Each rule pairs a reported name with a value provider and a validator. The image and cta
     * presence rules pass the whole DTO through so the validator can inspect the field itself. The
     * casts rely on map having already confirmed the PromoBanner subtype.
     */
    private val requiredProperties = listOf<ValidationRule<ContentBlockDto>>(
        ValidationRule(
            PropertyNames.IMAGE,
            { it },
            { (it as ContentBlockDto.PromoBanner).image != null },
        ),
        ValidationRule(
            PropertyNames.IMAGE_URL,
            { (it as ContentBlockDto.PromoBanner).image?.url },
            { value ->
                val url = value as? String
                // Null, empty or whitespace-only URLs fail without being parsed.
                if (url == null || url.isBlank()) {
                    false
                } else {
                    // A usable URL needs both a scheme and a host.
                    try {
                        // Malformed input makes URI throw, which is caught below. A relative path
                        // such as "/promo" parses but has no scheme or host, so it fails.
                        val uri = URI(url)
                        uri.scheme != null && uri.host != null
                    } catch (e: Exception) {
                        false
                    }
                }
            },
        ),
        ValidationRule(
            PropertyNames.CTA,
            { it },
            { (it as ContentBlockDto.PromoBanner).cta != null },
        ),
        ValidationRule(
            PropertyNames.CTA_URL,
            { (it as ContentBlockDto.PromoBanner).cta?.url },
            { value ->
                val url = value as? String
                if (url == null || url.isBlank()) {
                    false
                } else {
                    // A usable URL needs both a scheme and a host.
                    try {
                        // Same rule as image.url, applied to the call-to-action link.
                        val uri = URI(url)
                        uri.scheme != null && uri.host != null
                    } catch (e: Exception) {
                        false
                    }
                }
            },
        ),
    )

    /**
     * Declares PromoBanner as the only content type this mapper handles.
     */
    override val contentTypes: Set<ContentTypeDto> =
        setOf(ContentTypeDto.PromoBanner)

    override suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock> =
        if (dto !is ContentBlockDto.PromoBanner) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(
                    ContentBlockDto.PromoBanner::class,
                    dto.toString(),
                ),
            )
        } else {
            // Every rule is evaluated rather than stopping at the first failure. A block with no
            // cta therefore reports "cta, cta.url".
            val missingProperties = requiredProperties
                .filterNot { it.validator(it.valueProvider(dto)) }
                .map { it.name }

            if (missingProperties.isNotEmpty()) {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        ContentBlockDto.PromoBanner::class,
                        missingProperties.joinToString(", "),
                    ),
                )
            } else {
                // The IMAGE and CTA rules have passed, so these non-null assertions hold here.
                val image = dto.image!!
                val cta = dto.cta!!

                // Content that is not a Document gives null. Null nodes are dropped, as are nodes
                // with no type, types with no registered mapper and mappers that return null.
                val nodes = (dto.content as? ContentNodeDto.Document)
                    ?.content
                    ?.mapNotNull { contentNode ->
                        contentNode?.let { node ->
                            node.nodeType
                                ?.let { nodeRegistry[it] }
                                ?.map(node)
                        }
                    }

                // An empty node list becomes null content. The cta URL was validated as non-blank,
                // so orEmpty never supplies the value. A missing background colour defaults to 10,
                // giving 0.1 opacity; 50 gives 0.5.
                MappingResult.Success(
                    PromoBannerBlock(
                        id = dto.id,
                        title = dto.title?.let(teamNameFormatter::format),
                        subtitle = dto.subtitle?.let(teamNameFormatter::format),
                        bannerType = dto.type.let {
                            // The match ignores case, so "THIN" gives THIN. Null or any other
                            // value falls back to TALL.
                            when (it?.lowercase()) {
                                "thin" -> PromoBannerType.THIN
                                else -> PromoBannerType.TALL
                            }
                        },
                        image = image.toDomain(),
                        content = nodes
                            ?.takeIf { it.isNotEmpty() }
                            ?.toImmutableList(),
                        action = PromoBannerAction.DeepLink(
                            url = cta.url.orEmpty(),
                            label = cta.label,
                        ),
                        overlayOpacity = (dto.promoContentBackgroundColor ?: 10) / 100f,
                    ),
                )
            }
        }
}
