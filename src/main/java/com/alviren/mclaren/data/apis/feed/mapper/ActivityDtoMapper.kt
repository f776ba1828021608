/*
 * Turns an activity payload and its included resources into a domain feed item by handing it to
 * the mapper registered for the activity's kind. The constructor builds a kind-to-mapper lookup
 * from the injected mappers. Then map checks the required fields, formats the publish date, builds
 * an optional sponsor and delegates to that mapper. A mapper failure or an unknown kind is logged
 * at debug level and yields null, so the item is skipped.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.model.ActivityDtoWithIncluded
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.datetime.UiDateTimeFormatter
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.SponsorImage
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.annotation.Single

@Single
class ActivityDtoMapper(
    private val uiDateTimeFormatter: UiDateTimeFormatter,
    mappers: List<ActivityItemMapper>,
    private val logger: Logger
) : Mapper<ActivityDtoWithIncluded, FeedItem> {

    /**
     * When two mappers list the same kind, toMap keeps the later pair, so the mapper later in the
     * list wins. For example, A with kinds [X] followed by B with kinds [X, Y] gives X→B and Y→B.
     */
    private val mappersByKind: Map<ActivityKindDto, ActivityItemMapper> =
        mappers.flatMap { mapper ->
            mapper.kinds.map { kind -> kind to mapper }
        }.toMap()

    override suspend fun map(from: ActivityDtoWithIncluded): FeedItem? {
        val activity = from.activity
        // Returning null here skips the item silently, unlike the mapper failure and unknown-kind
        // paths below, which log first.
        val attributes = activity.attributes ?: return null
        val id = activity.id ?: return null // Require attributes and id

        val formattedDate = uiDateTimeFormatter.dayMonthFromIso(attributes.publishedAt?.value)

        // A sponsor is created whenever the payload has one, but its image is kept only if the
        // image has a url; linkURL is passed through unchanged.
        val sponsorDomain =
            attributes.sponsor
                ?.let { sponsor ->
                    Sponsor(
                        image = sponsor.image
                            ?.let { img ->
                                img.url?.let { url ->
                                    SponsorImage(
                                        url = url,
                                        darkModeUrl = img.darkModeUrl,
                                        alt = img.alt
                                    )
                                }
                            },
                        linkURL = sponsor.linkURL
                    )
                }

        // A kind with no entry gives a null mapper, so mapperResult is null and the final when
        // branch handles it.
        val mapper = mappersByKind[attributes.kind]

        val mapperResult = mapper?.map(
            id = id,
            publishedAt = formattedDate,
            sponsor = sponsorDomain,
            attrs = attributes,
            from = activity,
            included = from.included,
            currentUser = from.currentUser
        )

        return when (mapperResult) {
            is ActivityItemMapResult.Success -> mapperResult.item
            is ActivityItemMapResult.Failure -> {
                // Log failure and skip
                if (mapper != null) {
                    // The message names the mapper class, kind and id, then adds a reason specific
                    // to each FailureDetails variant, for example "Missing resource: [type] for
                    // id='…'".
                    val message = mapperResult.details.let { details ->
                        "Mapper ${mapper::class.java.simpleName} failure for kind='${attributes.kind}', id='$id': " +
                            when (details) {
                                is FailureDetails.MissingResource ->
                                    "Missing resource: [${details.resourceType}] for id='${details.resourceId}'"

                                is FailureDetails.InvalidPayload ->
                                    "Invalid payload: expected ${details.expectedType}, was: ${details.actualValue}"

                                is FailureDetails.UnexpectedError ->
                                    "Unexpected error: ${details.exception?.localizedMessage ?: "unknown"}"

                                is FailureDetails.RequiredPropertyMissing -> "Required Property Missing: ${details.propertyName}"
                                is FailureDetails.TierNotAllowed -> "User tier missing: User:${details.userTier}, Allowed:${details.allowedTiers}"
                            }
                    }
                    logger.d(message)
                }
                // A failed item is dropped here, so the caller gets the same null as for an
                // unknown kind.
                null
            }
            null -> {
                // No mapper found: log and skip
                logger.d("Couldn't find a mapper for kind=${attributes.kind}, id=$id")
                null
            }
        }
    }
}
