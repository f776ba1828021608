/*
 * Maps a list-card feed activity to a FeedItem.ListItemCard whose entries come from featured-link
 * resources in the response's included section. map validates the card payload, selects the
 * included FeaturedLinkDto resources that the activity's "featuredLinks" relationship refers to,
 * and checks the current user's tier against the activity's tiers. Failures are returned in a
 * fixed order: payload, then missing links, then tier. Only when all pass does mapItemSuccess
 * build the base attributes and one item per featured link. A single link that fails validation or
 * image mapping is dropped, and the rest of the card is still built.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.ResourceResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.requireThat
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.mapper.validation.required
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredUrl
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.ListCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.resources.FeaturedLinkDto
import com.alviren.mclaren.data.apis.feed.model.resources.FeaturedLinkResourceAttributesDto
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.validateAs
import com.alviren.mclaren.domain.common.model.FeaturedLinkCardItem
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.ListItemCardAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Factory

/**
 * Koin provides a new instance for each injection. The class holds no mutable state of its own.
 */
@Factory
class FeaturedLinkCardMapper(
    private val baseMapper: FeedItemBaseMapper,
    private val tierMapper: TierMapper,
    private val imageMapper: ImageMapper,
    @TeamNameFormatter private val teamNameFormatter: GenericFormatter<String, String>
) : ActivityItemMapper() {
    /**
     * Declares ListCard as the only activity kind this mapper handles.
     */
    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.ListCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {
        // The payload's items only need to be present and non-empty. The card's entries are built
        // from the featured-link resources, not from these items.
        val listCardMapping = attrs.payload.validateAs<ListCardPayloadDto>(
            requiredNotBlank(ListCardPayloadDto::title),
            requireThat<ListCardPayloadDto>("items") { !it.items.isNullOrEmpty() },
        )
        // The result is turned into a value/failure pair so that the failure can be returned after
        // the link list and tiers have also been computed.
        val listCardResult: TypedValidationResult<ListCardPayloadDto> = when (listCardMapping) {
            is MappingResult.Success -> TypedValidationResult(listCardMapping.item, null)
            is MappingResult.Failure -> TypedValidationResult(
                null,
                ActivityItemMapResult.Failure(listCardMapping.details)
            )
        }

        val tiersImmutable = tierMapper.mapAllToImmutable(attrs.tiers)

        // If relationships is null or has no "featuredLinks" entry, the identifier set is null.
        // The filter below then rejects every resource, which leads to the "none found" failure.
        val featuredLinksLink = from.relationships?.get("featuredLinks")
        // Example: the relationship lists ids "a" and "b", and included holds featured links "a"
        // and "c" with attributes. Only "a" is kept.
        val featuredLinksIdentifiers = featuredLinksLink?.many?.map { it.id }?.toSet()
        // Only included featured links with attributes that the card's relationship refers to
        val featuredLinks = included
            ?.filterIsInstance<FeaturedLinkDto>()
            ?.filter { it.attributes != null }
            ?.filter { it.id != null && featuredLinksIdentifiers?.contains(it.id) == true }
            ?.toList()
            .orEmpty()

        // An empty selection is stored as a null value paired with a MissingResource failure,
        // never as an empty list.
        val listItemsResult = ResourceResult(
            featuredLinks.ifEmpty { null },
            if (featuredLinks.isEmpty()) {
                ActivityItemMapResult.Failure(FailureDetails.MissingResource("featuredLinks", "none found"))
            } else {
                null
            }
        )

        // The early returns set precedence. A payload failure hides a missing-links failure, and
        // both are reported before the tier check.
        listCardResult.failure?.let { return it }
        listItemsResult.failure?.let { return it }

        // Example: the activity's tiers are [Free] and the user's tier is something else. The
        // result is TierNotAllowed, carrying the user's tier and the allowed list.
        return if (!tiersImmutable.contains(currentUser.tier)) {
            ActivityItemMapResult.Failure(
                details = FailureDetails.TierNotAllowed(currentUser.tier, tiersImmutable)
            )
        } else {
            mapItemSuccess(
                id = id,
                publishedAt = publishedAt,
                sponsor = sponsor,
                attributes = attrs,
                tier = currentUser.tier,
                listCardItems = listCardResult,
                featuredLinks = listItemsResult
            )
        }
    }

    /**
     * Does not re-check its inputs. With a null payload value the title becomes empty, and with a
     * null link list the items become an empty persistent list.
     */
    suspend fun mapItemSuccess(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attributes: ActivityItemAttributesDto,
        tier: Tier,
        listCardItems: TypedValidationResult<ListCardPayloadDto>,
        featuredLinks: ResourceResult<List<FeaturedLinkDto>>,
    ): ActivityItemMapResult {
        val baseAttributes = baseMapper.create(
            id,
            publishedAt,
            sponsor,
            attributes,
            tier
        )
        // The payload title is passed through the team-name formatter. It falls back to an empty
        // string when absent.
        val title = listCardItems.value?.title?.let { teamNameFormatter.format(it) }.orEmpty()

        // Each link's attributes must have a non-blank title and subtitle, an image, and a valid
        // image URL before the link is turned into an item.
        val items = featuredLinks.value?.mapNotNull { featuredLink ->
            val linkMapping = featuredLink.attributes.validateAs<FeaturedLinkResourceAttributesDto>(
                requiredNotBlank(FeaturedLinkResourceAttributesDto::title),
                requiredNotBlank(FeaturedLinkResourceAttributesDto::subtitle),
                required(FeaturedLinkResourceAttributesDto::image),
                requiredUrl<FeaturedLinkResourceAttributesDto>("image.url") { it.image?.url },
            )
            val linkResult: TypedValidationResult<FeaturedLinkResourceAttributesDto> = when (linkMapping) {
                is MappingResult.Success -> TypedValidationResult(linkMapping.item, null)
                is MappingResult.Failure -> TypedValidationResult(
                    null,
                    ActivityItemMapResult.Failure(linkMapping.details)
                )
            }
            // Invalid links are skipped instead of failing the whole card
            if (linkResult.failure != null || linkResult.value == null) return@mapNotNull null

            // A link whose image maps to null is also skipped, even after it passed validation.
            val media = featuredLink.attributes?.image?.let { image -> imageMapper.map(image) }
                ?: return@mapNotNull null

            // Arguments are positional, in this order: formatted title, raw subtitle, formatted
            // subtitle, mapped image, and the link URL, which may be null.
            FeaturedLinkCardItem(
                featuredLink.attributes?.title?.let { linkTitle -> teamNameFormatter.format(linkTitle) }.orEmpty(),
                featuredLink.attributes?.subtitle.orEmpty(),
                featuredLink.attributes?.subtitle?.let { subtitle -> teamNameFormatter.format(subtitle) }.orEmpty(),
                media,
                featuredLink.attributes?.link?.url
            )
        }?.toImmutableList() ?: persistentListOf()

        // The base attributes and the card-specific title and items are combined into a
        // ListItemCard, which is returned as a Success.
        return FeedItem.ListItemCard(
            base = baseAttributes,
            attributes = ListItemCardAttributes(
                title = title,
                items = items
            )
        ).let {
            ActivityItemMapResult.Success(
                item = it
            )
        }
    }
}
