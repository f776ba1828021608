/*
 * Turns a feed activity item of the merchandise card kind into a domain
 * FeedItem.MerchandiseItemCard. map checks the payload through fetchPayloadResult and the primary
 * link through assertPrimaryLink, and returns the first failure it finds. Only after both pass
 * does it format the prices, map the image and build the shared base through feedItemBaseMapper.
 * Validation failures travel as an ActivityItemMapResult.Failure inside a TypedValidationResult,
 * so map can return them unchanged.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredUrl
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseItemCardPayloadDto
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.MerchandiseItemCardAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.CurrencyFormatter
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

@Single
class MerchandiseItemCardMapper(
    @CurrencyFormatter private val currencyFormatter: GenericFormatter<Pair<String, String>, String>,
    private val feedItemBaseMapper: FeedItemBaseMapper,
    private val imageMapper: ImageMapper
) : ActivityItemMapper() {

    /**
     * Declares the one activity kind this mapper handles.
     */
    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.MerchandiseItemCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult? {

        val payloadResult = fetchPayloadResult(
            payloadDto = attrs
        )

        // Both checks run before either result is read, so the link is checked even when the
        // payload is invalid. When both fail, the payload failure is the one returned.
        val primaryLinkResult = assertPrimaryLink(attrs)

        if (payloadResult.failure != null) {
            return payloadResult.failure
        }

        if (primaryLinkResult.failure != null) {
            return primaryLinkResult.failure
        }

        // Covers a result that carries neither a value nor a failure by reporting an
        // UnexpectedError instead of going on with null. This check also lets payloadResult.value
        // be used as non-null below.
        if (payloadResult.value == null || primaryLinkResult.value == null) {
            return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(
                    Exception("MerchandiseItemCardItemMapper: payloadResult has null failure and null value")
                )
            )
        }

        val payload = payloadResult.value

        // A missing currency or amount becomes an empty string, so the formatter always receives a
        // pair and price is never null. For example, amount "25" with no currency is formatted
        // from ("", "25").
        val formattedPrice = currencyFormatter.format(
            (payload.price?.currency ?: "") to (payload.price?.amount ?: "")
        )

        // Unlike price, salesPrice stays null when the payload has no sales price. A sales price
        // that is present but has null fields is formatted the same way as price.
        val formattedSalesPrice =
            payload.salesPrice?.let { price ->
                currencyFormatter.format(
                    (price.currency ?: "") to (price.amount ?: "")
                )
            }

        val image = payload.image?.let { image ->
            imageMapper.map(from = image)
        } ?: Image.empty

        val base = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attrs,
            currentUserTier = currentUser.tier
        )

        // A null title falls back to an empty string here, although validation has already
        // rejected a blank title.
        val cardAttributes = MerchandiseItemCardAttributes(
            title = payload.title ?: "",
            image = image,
            price = formattedPrice,
            salesPrice = formattedSalesPrice
        )

        return ActivityItemMapResult.Success(
            item = FeedItem.MerchandiseItemCard(
                base = base,
                attributes = cardAttributes
            )
        )
    }

    /**
     * Returns either the typed payload with a null failure, or a null value with a ready-made
     * ActivityItemMapResult.Failure.
     */
    private suspend fun fetchPayloadResult(
        payloadDto: ActivityItemAttributesDto
    ): TypedValidationResult<MerchandiseItemCardPayloadDto> {

        val payload = payloadDto.payload

        // Each rule pairs a name with a value provider and a validator, and they are checked in
        // this order. The second rule reads image.url through a null-safe chain, so a missing
        // image still gives the validator a value to judge.
        val rules = arrayOf(
            requiredNotBlank(MerchandiseItemCardPayloadDto::title),
            requiredUrl("image.url") { dto: MerchandiseItemCardPayloadDto -> dto.image?.url }
        )

        // Every rule whose value is rejected contributes its name to the list of missing properties
        val mappingResult = if (payload !is MerchandiseItemCardPayloadDto) {
            // A payload of the wrong type or a null payload is reported as InvalidPayload. In the
            // null case actualValue is null.
            MappingResult.Failure(
                FailureDetails.InvalidPayload(
                    expectedType = MerchandiseItemCardPayloadDto::class,
                    actualValue = payload?.toString()
                )
            )
        } else {
            // If both rules fail, the failure lists both rule names in rule order, joined by ", ".
            val missingProperties = rules.mapNotNull { rule ->
                if (!rule.validator(rule.valueProvider(payload))) rule.name else null
            }
            if (missingProperties.isEmpty()) {
                MappingResult.Success(payload)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        MerchandiseItemCardPayloadDto::class,
                        missingProperties.joinToString(", ")
                    )
                )
            }
        }

        // Converts the MappingResult into a TypedValidationResult and wraps the failure details so
        // that map can return them directly.
        return when (mappingResult) {
            is MappingResult.Success -> TypedValidationResult(mappingResult.item, null)
            is MappingResult.Failure -> TypedValidationResult(
                null,
                ActivityItemMapResult.Failure(mappingResult.details)
            )
        }
    }
}
