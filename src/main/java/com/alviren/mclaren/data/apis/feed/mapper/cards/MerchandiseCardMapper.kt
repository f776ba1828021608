/*
 * Turns a merchandise-card activity item into a FeedItem.MerchandiseCard, with its child
 * merchandise items taken from the included resources. map validates the payload and checks the
 * primary link with assertPrimaryLink. It then keeps the included ActivityItemDto entries that
 * have a MerchandiseItemCardPayloadDto payload and whose id is listed in the "activityItems"
 * relationship. Failures are returned in a fixed order: payload, then primary link, then missing
 * items. buildCard maps each child through MerchandiseItemCardMapper, quietly dropping children
 * that cannot be mapped, and wraps the results around a base item built by FeedItemBaseMapper.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.ResourceResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseItemCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.MerchandiseCardAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class MerchandiseCardMapper(
    private val merchandiseItemCardMapper: MerchandiseItemCardMapper,
    private val feedItemBaseMapper: FeedItemBaseMapper
) : ActivityItemMapper() {
    /**
     * Declares MerchandiseCard as the only activity kind this mapper handles.
     */
    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.MerchandiseCard)

    suspend fun validatePayload(dto: ActivityItemAttributesDto): TypedValidationResult<MerchandiseCardPayloadDto> {
        val payload = dto.payload
        val rules = arrayOf(requiredNotBlank(MerchandiseCardPayloadDto::title))
        // A payload of any other type, or null, fails with InvalidPayload carrying the payload's
        // toString text, or null.
        val mappingResult: MappingResult<MerchandiseCardPayloadDto> = if (payload !is MerchandiseCardPayloadDto) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(MerchandiseCardPayloadDto::class, payload?.toString())
            )
        } else {
            // Names of the rules whose value failed validation
            val missingProperties = rules.mapNotNull { rule ->
                if (!rule.validator(rule.valueProvider(payload))) rule.name else null
            }
            // Succeeds only when no rule failed; with the single title rule, a blank title gives
            // RequiredPropertyMissing naming "title".
            if (missingProperties.isEmpty()) {
                MappingResult.Success(payload)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        MerchandiseCardPayloadDto::class,
                        missingProperties.joinToString(", ")
                    )
                )
            }
        }
        // Re-expresses the result so that exactly one of value or failure is non-null, which map
        // relies on.
        return when (mappingResult) {
            is MappingResult.Success -> TypedValidationResult(mappingResult.item, null)
            is MappingResult.Failure -> TypedValidationResult(
                null,
                ActivityItemMapResult.Failure(mappingResult.details)
            )
        }
    }

    /**
     * Expects a payload that has already passed validation; a null title still becomes an empty
     * string rather than failing.
     */
    suspend fun buildCard(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attributes: ActivityItemAttributesDto,
        currentUser: UserProfile,
        payload: MerchandiseCardPayloadDto,
        merchandiseItemDtos: List<ActivityItemDto>
    ): ActivityItemMapResult {
        // Children reuse the parent card's publishedAt and sponsor, not values of their own.
        val merchandiseItems: List<FeedItem.MerchandiseItemCard> = mapMerchandiseItems(
            merchandiseItemDtos,
            publishedAt,
            sponsor,
            currentUser
        )

        val skeleton = feedItemBaseMapper.create(
            id,
            publishedAt,
            sponsor,
            attributes,
            currentUser.tier
        )

        val newCard = FeedItem.MerchandiseCard(
            skeleton,
            MerchandiseCardAttributes(
                title = payload.title ?: "",
                items = merchandiseItems.toImmutableList()
            )
        )

        return ActivityItemMapResult.Success(newCard)
    }

    suspend fun mapMerchandiseItems(
        merchandiseItemDtos: List<ActivityItemDto>,
        publishedAt: String,
        sponsor: Sponsor?,
        currentUser: UserProfile
    ): List<FeedItem.MerchandiseItemCard> {
        // A child with no attributes or no id is skipped rather than failing the whole card, so
        // the card can end with fewer items than requested, even zero.
        return merchandiseItemDtos.mapNotNull { merchandiseItem ->
            val attributes = merchandiseItem.attributes ?: return@mapNotNull null
            val id = merchandiseItem.id ?: return@mapNotNull null

            // Passes null for included, so child mappers get no included resources to resolve.
            val result = merchandiseItemCardMapper.map(
                id,
                publishedAt,
                sponsor,
                attributes,
                merchandiseItem,
                null,
                currentUser
            )

            // A failed or null result, or a success that is not a MerchandiseItemCard, is dropped.
            when (result) {
                is ActivityItemMapResult.Success -> (result.item as? FeedItem.MerchandiseItemCard)
                else -> null
            }
        }
    }

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult? {
        val payloadResult = validatePayload(attrs)
        val primaryLinkResult = assertPrimaryLink(attrs)
        // Null when the relationship or its many list is absent; then no included item can match,
        // and map fails with MissingResource.
        val merchandiseItemIds = from.relationships?.get("activityItems")?.many?.map { it.id }?.toSet()
        // Only included merchandise items that are referenced by the activityItems relationship
        val merchandiseItemDtos = included
            ?.filterIsInstance<ActivityItemDto>()
            ?.filter { act -> act.attributes?.payload is MerchandiseItemCardPayloadDto }
            ?.filter { act ->
                act.id != null
                        && merchandiseItemIds != null
                        && merchandiseItemIds.contains(act.id)
            }
            ?.toList()
            ?: emptyList()
        // An empty selection is turned into a null value plus a failure, so an empty list never
        // reaches buildCard.
        val merchandiseItemResult = ResourceResult(
            merchandiseItemDtos.ifEmpty { null },
            if (merchandiseItemDtos.isEmpty()) {
                ActivityItemMapResult.Failure(FailureDetails.MissingResource("merchandiseItem", "none found"))
            } else {
                null
            }
        )

        // Returns the first failure found, so a bad payload hides any link or item problem.
        payloadResult.failure?.let { return it }
        primaryLinkResult.failure?.let { return it }
        merchandiseItemResult.failure?.let { return it }

        val payload = payloadResult.value
        val merchandiseItems = merchandiseItemResult.value
        // Guards against a result that has neither a value nor a failure; after the checks above,
        // this should not happen with consistent results.
        if (payload == null || merchandiseItems == null || primaryLinkResult.value == null) {
            return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(
                    Exception("MerchandiseCardItemMapper: payloadResult has null failure and null value")
                )
            )
        }
        // Hands over the raw child DTOs; they are mapped to cards only inside buildCard.
        return buildCard(
            id, publishedAt, sponsor, attrs, currentUser, payload,
            merchandiseItems
        )
    }
}
