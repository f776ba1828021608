/*
 * Turns a wrapped hero card into resolved card data. It picks a primary activity and an optional
 * live activity from the card's activityItems relationship, then resolves each one separately
 * through the session, countdown, event and content helpers. The content resolver's values
 * override fields of the hero card payload, and the card's links are merged with each activity's
 * own links. Both activities share the same included resources, card payload and card-level links.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.mapper.AttributesLinksMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.AttributesLinksDto
import com.alviren.mclaren.data.apis.feed.model.cards.HeroCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
import org.koin.core.annotation.Single

@Single
class WrappedActivityResolver (
    private val attributesLinksMapper: AttributesLinksMapper,
    @TeamNameFormatter private val teamNameFormatter: GenericFormatter<String, String>
) {

    /**
     * These helpers are built here rather than injected, so each resolver instance owns its own
     * set.
     */
    private val activitySelector = ActivitySelector()
    private val contentResolverFactory = ContentResolverFactory()
    private val sessionResolver = SessionResolver()
    private val countdownResolver = CountdownResolver()
    private val eventResolver = EventResolver()
    private val payloadOverrideHandler = PayloadOverrideHandler()

    suspend fun resolve(
        from: ActivityItemDto,
        included: List<Resource>?,
        payload: HeroCardPayloadDto,
    ): ResolvedWrappedActivities {
        val activityItems = from.relationships?.get("activityItems")?.many

        // The primary activity may be null and is still resolved, so every helper below takes a
        // nullable activity.
        val (primaryActivity, liveActivity) = activitySelector.selectActivities(activityItems, included)

        val attributeLinks = from.attributes?.links

        return ResolvedWrappedActivities(
            primary = resolveActivity(primaryActivity, included, payload, attributeLinks),
            liveCardData = liveActivity?.let { resolveActivity(it, included, payload, attributeLinks) }
        )
    }

    private suspend fun resolveActivity(
        activity: ActivityItemDto?,
        included: List<Resource>?,
        payload: HeroCardPayloadDto,
        attributeLinks: AttributesLinksDto?,
    ): ResolvedWrappedActivity {
        val sessionData = sessionResolver.resolve(activity, included)
        val countdownTarget = countdownResolver.resolve(activity)
        val scheduleEvent = eventResolver.resolve(activity, included)

        val contentResolver = contentResolverFactory.create(
            attrs = activity?.attributes,
            activityId = activity?.id,
            sessionData = sessionData
        )

        // This must run after the content resolver is created, because the overrides are taken
        // from its values.
        val updatedPayload = payloadOverrideHandler.applyOverrides(payload, contentResolver)
        val mergedAttributeLinks = attributesLinksMapper.mapMerged(attributeLinks, activity?.attributes?.links)

        return ResolvedWrappedActivity(
            wrappedItemType = contentResolver.type,
            wrappedContentId = contentResolver.contentId,
            title = updatedPayload.title,
            ctaTitle = updatedPayload.ctaTitle,
            backgroundImageUrl = updatedPayload.backgroundImageUrl,
            links = mergedAttributeLinks,
            link = activity?.links?.self,
            session = sessionData?.session,
            event = scheduleEvent?.copy(
                dates = teamNameFormatter.format(scheduleEvent.dates)
            ),
            sessionState = sessionData?.state,
            refreshFrequency = activity?.attributes?.refresh?.frequency,
            countdownTargetTime = countdownTarget.targetTime
        )
    }
}
