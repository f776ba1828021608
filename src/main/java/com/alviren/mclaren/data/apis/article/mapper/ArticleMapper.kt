/*
 * Builds a domain Article from an ArticleDto, passing title formatting, relative date text, tiers,
 * hero and body blocks to injected collaborators. map gathers the simple fields, normalises read
 * time and partner, then calls mapContentBlocks with the article id so block failures are logged
 * against it. A block that fails is dropped without failing the article, so the body can be
 * shorter than the DTO list, or empty.
 */
package com.alviren.mclaren.data.apis.article.mapper

import com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentMapper
import com.alviren.mclaren.data.apis.article.model.ArticleDto
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.datetime.UiDateTimeFormatter
import com.alviren.mclaren.domain.articles.model.Article
import com.alviren.mclaren.domain.articles.model.ArticleId
import com.alviren.mclaren.domain.articles.model.Partner
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
import java.io.IOException
import org.koin.core.annotation.Single

@Single
internal class ArticleMapper(
    private val contentBlockMapper: ContentMapper,
    private val heroMapper: ArticleHeroMapper,
    private val tierMapper: TierMapper,
    private val uiDateTimeFormatter: UiDateTimeFormatter,
    @param:TeamNameFormatter private val teamNameFormatter: GenericFormatter<String, String>,
    private val logger: Logger
) {

    /**
     * Keeps only successful block results, in their original order. Every other result is logged
     * at debug level with the article and block ids, then skipped.
     */
    suspend fun mapContentBlocks(articleId: String, blocks: List<ContentBlockDto>): List<ContentBlock> {
        return blocks.mapNotNull { dto ->
            when(val result = contentBlockMapper.mapWithResult(dto)) {
                is MappingResult.Success -> {
                    result.item
                }
                is MappingResult.Failure -> {
                    // This when expression has no else branch, so it must cover every
                    // FailureDetails subtype. An UnexpectedError with no exception or message
                    // reads "unknown".
                    val errorDesc = when (val d = result.details) {
                        is FailureDetails.MissingResource -> "Missing resource: [${d.resourceType}] for id='${d.resourceId}'"
                        is FailureDetails.InvalidPayload -> "Invalid payload: expected ${d.expectedType}, was: ${d.actualValue}"
                        is FailureDetails.RequiredPropertyMissing -> "Required property missing: ${d.propertyName}"
                        is FailureDetails.TierNotAllowed -> "User tier not allowed: User:${d.userTier}, Allowed:${d.allowedTiers}"
                        is FailureDetails.UnexpectedError -> "Unexpected error: ${d.exception?.localizedMessage ?: "unknown"}"
                    }
                    logger.d("ContentBlock mapping failure for contentType='${dto.contentType.name}', articleId='$articleId', blockId='${dto.id}': $errorDesc")
                    null
                }
                else -> {
                    // Any result that is neither Success nor Failure is logged as having no mapper
                    // for its content type.
                    logger.d("No mapper found for contentType=${dto.contentType}, articleId=$articleId, blockId=${dto.id}")
                    null
                }
            }
        }
    }

    @Throws(IOException::class)
    suspend fun map(dto: ArticleDto): Article {
        val articleId = ArticleId(dto.id)
        val title = teamNameFormatter.format(dto.title)
        val subtitle = dto.subtitle
        val publishedDate = uiDateTimeFormatter.timeAgoFromIso(dto.publishedDate)

        // Keeps only the digits of the read-time text and parses them, so "5 min" gives 5. Null
        // text, text with no digits, or digits too long for an Int all give 0.
        val readTime = dto.readTime?.let {
            it.filter { char -> char.isDigit() }.toIntOrNull() ?: 0
        } ?: 0

        val category = dto.category
        val tags = dto.tags
        val tiers = tierMapper.mapAllToImmutable(dto.tiers)
        val hero = heroMapper.map(dto.heroPayload)
        
        // A partner is kept only when its image url is non-blank. That check also proves the image
        // is non-null, which the !! below relies on. A null link url becomes an empty string.
        val partner = dto.partner
            ?.takeIf { !it.image?.url.isNullOrBlank() }
            ?.let { partnerDto ->
                Partner(
                    image = partnerDto.image!!.toDomain(),
                    linkUrl = partnerDto.linkURL.orEmpty()
                )
            }

        val shareLink = dto.shareLink
        val body = this.mapContentBlocks(dto.id, dto.body)

        return Article(
            id = articleId,
            title = title,
            subtitle = subtitle,
            publishedDate = publishedDate,
            readTime = readTime,
            category = category,
            tags = tags,
            tiers = tiers,
            hero = hero,
            partner = partner,
            shareLink = shareLink,
            body = body
        )
    }
}
