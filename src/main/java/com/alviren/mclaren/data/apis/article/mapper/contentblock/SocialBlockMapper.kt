/*
 * Maps social content blocks from the article payload into domain social blocks. map rejects any
 * DTO that is not a Social block and checks its url against a rule list, and only a passing DTO
 * reaches mapSocial. mapSocial resolves a platform from the DTO type and url, then validates and
 * normalizes the url. It follows short links when the validator asks for that and wraps the final
 * url in a platform value. An invalid url still yields a success, but as an unavailable block
 * carrying the raw url.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.common.model.SocialPlatformDto
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.data.validation.socials.validation.SocialPlatformResolver
import com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidationResult
import com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidator
import com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver
import com.alviren.mclaren.domain.articles.model.SocialBlock
import com.alviren.mclaren.domain.common.model.SocialPlatform
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import java.net.URI
import org.koin.core.annotation.Single

@Single
class SocialBlockMapper(
    private val platformResolver: SocialPlatformResolver,
    private val urlValidator: SocialUrlValidator,
    private val shortUrlResolver: TwitterShortUrlResolver
) : ContentBlockMapper {
    /**
     * Only Social blocks are routed to this mapper.
     */
    override val contentTypes: Set<ContentTypeDto> =
        setOf(ContentTypeDto.Social)

    override suspend fun map(dto: ContentBlockDto): MappingResult<out ContentBlock> {
        // The url must be a non-blank absolute URI with a scheme and a host
        val rules = listOf(
            ValidationRule<ContentBlockDto.Social>(
                name = "url",
                valueProvider = { it.url },
                validator = { value ->
                    val str = value as? String
                    if (str == null || str.isBlank()) {
                        false
                    } else {
                        try {
                            val uri = URI(str)
                            // A relative string such as "/status/1" parses but has no scheme or
                            // host, so it fails; a string the URI constructor cannot parse throws
                            // and also fails.
                            uri.scheme != null && uri.host != null
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
            )
        )

        if (dto !is ContentBlockDto.Social) {
            return MappingResult.Failure(
                FailureDetails.InvalidPayload(
                    ContentBlockDto.Social::class,
                    dto.toString()
                )
            )
        }

        // Collects the names of failing rules; with the single url rule this is either empty or
        // ["url"], joined into the failure message.
        val missing: List<String> = rules.mapNotNull { rule ->
            val v = rule.valueProvider(dto)
            if (!rule.validator(v)) rule.name else null
        }
        return if (missing.isEmpty()) {
            mapSocial(dto)
        } else {
            MappingResult.Failure(
                FailureDetails.RequiredPropertyMissing(
                    ContentBlockDto.Social::class,
                    missing.joinToString(", ")
                )
            )
        }
    }

    suspend fun mapSocial(social: ContentBlockDto.Social): MappingResult<out ContentBlock> {
        // After map's check the url is non-blank, so orEmpty only matters when mapSocial is called
        // directly; an empty string then goes to the resolver and validator.
        val rawUrl = social.url.orEmpty()

        // 1) Infer platform from URL and/or DTO type
        val resolvedPlatform = platformResolver.resolve(social.type, rawUrl)

        // 2) Validate/normalize URL
        val validation = urlValidator.validate(rawUrl, resolvedPlatform)
        // The Invalid branch returns from mapSocial, so valid is always the Valid result.
        val valid = when (validation) {
            is SocialUrlValidationResult.Invalid -> return MappingResult.Success(
                SocialBlock.Unavailable(
                    social.id,
                    rawUrl,
                )
            )
            is SocialUrlValidationResult.Valid -> validation
        }

        // 3) Resolve Twitter short URLs when required
        val finalUrl = if (!valid.requiresResolution) {
            // The short url resolver is called only when the validator sets requiresResolution.
            valid.normalizedUrl
        } else {
            // Twitter resolver
            shortUrlResolver.resolveTwitterUrl(valid.normalizedUrl)
        }

        val platform: SocialPlatform = when (resolvedPlatform) {
            SocialPlatformDto.TWITTER -> SocialPlatform.Twitter(finalUrl)
            SocialPlatformDto.INSTAGRAM -> SocialPlatform.Instagram(finalUrl)
            // A missing videoId becomes an empty string rather than failing the block.
            SocialPlatformDto.YOUTUBE -> SocialPlatform.YouTube(
                finalUrl,
                social.videoId.orEmpty()
            )
            // When no platform could be resolved, the block is built as Twitter.
            null -> SocialPlatform.Twitter(finalUrl)
        }

        // A missing title becomes an empty string.
        return MappingResult.Success(
            SocialBlock.Content(
                social.id,
                social.title.orEmpty(),
                platform
            )
        )
    }
}
