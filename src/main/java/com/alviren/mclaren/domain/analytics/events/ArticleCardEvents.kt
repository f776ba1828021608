/*
 * Shortcut factories for CardOpenEvent that fix the source (and, for video and featured links, the
 * action) and pass item id, type and URL through unchanged. Each returns the data class, not an
 * AnalyticsEvent, so callers read analyticsEvent to get the form that is reported.
 */
package com.alviren.mclaren.domain.analytics.events

object ArticleCardEvents {
    fun article(
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
    ) = CardOpenEvent(
        source = CardOpenSource.ARTICLE,
        itemId = itemId,
        type = type,
        url = url,
    )

    fun image(
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
    ) = CardOpenEvent(
        source = CardOpenSource.IMAGE,
        itemId = itemId,
        type = type,
        url = url,
    )

    /**
     * Sets action to START, while article and image leave action null, so their events carry no
     * action parameter at all.
     */
    fun videoStart(
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
    ) = CardOpenEvent(
        source = CardOpenSource.VIDEO,
        action = CardOpenAction.START,
        itemId = itemId,
        type = type,
        url = url,
    )

    fun featuredLink(
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
    ) = CardOpenEvent(
        source = CardOpenSource.FEATURED_LINK,
        action = CardOpenAction.LINK,
        itemId = itemId,
        type = type,
        url = url,
    )
}
