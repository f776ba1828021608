/*
 * Models a card-open interaction as plain data and converts it into a CARD_OPEN AnalyticsEvent
 * whenever analyticsEvent is read.
 */
package com.alviren.mclaren.domain.analytics.events

import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent

/**
 * Card-open analytics event. Optional fields are only reported when set.
 * Action values follow [CardOpenAction] (`start`, `link`, etc.).
 */
data class CardOpenEvent(
    val source: String,
    val action: String? = null,
    val itemId: String? = null,
    val type: String? = null,
    val url: String? = null,
    val blockId: String? = null,
    val ctaLabel: String? = null,
    val tier: String? = null,
) {
    /**
     * Rebuilt on every read, so it always matches the current fields. Source comes first, then
     * each non-null field in a fixed order; for example source=video, action=start, url=null gives
     * [source to video, action to start].
     */
    val analyticsEvent: AnalyticsEvent
        get() = AnalyticsEvent(
            name = AnalyticsEventNames.CARD_OPEN,
            parameters = buildList {
                add(AnalyticsParamKeys.SOURCE to source)
                action?.let { add(AnalyticsParamKeys.ACTION to it) }
                itemId?.let { add(AnalyticsParamKeys.ITEM_ID to it) }
                type?.let { add(AnalyticsParamKeys.TYPE to it) }
                url?.let { add(AnalyticsParamKeys.URL to it) }
                blockId?.let { add(AnalyticsParamKeys.BLOCK_ID to it) }
                ctaLabel?.let { add(AnalyticsParamKeys.CTA_LABEL to it) }
                tier?.let { add(AnalyticsParamKeys.TIER to it) }
            },
        )

    /**
     * An empty companion lets extension factories such as generic be called as
     * CardOpenEvent.generic(...).
     */
    companion object
}
