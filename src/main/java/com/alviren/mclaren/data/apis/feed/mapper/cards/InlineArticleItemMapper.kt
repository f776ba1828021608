/*
 * Turns an activity item of the inline article card kind into a domain FeedItem.InlineArticle. The
 * map method validates the payload, converts each document content node through the node mapper
 * registry, builds the common fields with FeedItemBaseMapper, and wraps the result in Success. It
 * returns Failure early on a validation failure, on a result with neither value nor failure, or
 * when no child nodes map.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.required
import com.alviren.mclaren.data.apis.feed.mapper.validation.validateAs
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.InlineArticleCardPayloadDto
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.mapper.node.MappingContext
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.InlineArticleAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class InlineArticleItemMapper(
    private val registry: ContentNodeMapperRegistry,
    private val feedItemBaseMapper: FeedItemBaseMapper
) : ActivityItemMapper() {

    /**
     * Declares the single activity kind this mapper covers.
     */
    override val kinds = setOf(ActivityKindDto.InlineArticleCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {

        // The payload has to be an inline article card with its document present
        val payloadResult = attrs.payload.validateAs<InlineArticleCardPayloadDto>(
            required(InlineArticleCardPayloadDto::document)
        )

        // A validation failure is returned unchanged, so the caller gets the exact failure that
        // validateAs produced.
        payloadResult.failure?.let { return it }
        // Covers a result that holds neither a failure nor a value, which is reported as an
        // unexpected error.
        val payload = payloadResult.value ?: return ActivityItemMapResult.Failure(
            FailureDetails.UnexpectedError(
                Exception("InlineArticleCardItemMapper: payloadResult has null failure and null value")
            )
        )

        // Nodes that are null, have no nodeType, or have no registered handler are dropped. A null
        // document or content gives an empty list, so three nodes with one unknown type give two
        // children.
        val children = payload.document?.content?.mapNotNull { dto ->
            val type = dto?.nodeType ?: return@mapNotNull null
            val handler = registry[type] ?: return@mapNotNull null
            // Each node is mapped with MappingContext.None, so no extra context is passed.
            handler.map(dto, MappingContext.None)
        }.orEmpty()

        val mappedChildren = children.toImmutableList()

        // Rejects a card with no renderable content, including the case where every node was
        // skipped above.
        if (mappedChildren.isEmpty()) {
            return ActivityItemMapResult.Failure(
                FailureDetails.MissingResource("InlineArticleChildren", "none mapped")
            )
        }

        // Only the user's tier is taken from currentUser.
        val base = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attrs,
            currentUserTier = currentUser.tier
        )

        // A payload that omits expandable gives a non-expandable card.
        val attributes = InlineArticleAttributes(
            children = mappedChildren,
            expandable = payload.expandable ?: false
        )

        val articleInlineFeedItem = FeedItem.InlineArticle(
            base = base,
            attributes = attributes
        )

        return ActivityItemMapResult.Success(
            item = articleInlineFeedItem
        )
    }

}
