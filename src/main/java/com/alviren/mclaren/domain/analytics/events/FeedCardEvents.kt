/*
 * Builds CardOpenEvent values for taps on feed cards. Each function fixes the source and action
 * strings and passes the caller's optional details straight through. Callers pick the card by
 * choosing the function.
 */
package com.alviren.mclaren.domain.analytics.events

object FeedCardEvents {

    /**
     * Every argument defaults to null, so a call with no arguments still yields an event with its
     * source and action set.
     */
    fun standingsSeeMore(
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
    ) = CardOpenEvent(
        source = "standings",
        action = "see_more",
        itemId = itemId,
        type = type,
        url = url,
    )

    fun scheduleCta(
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
    ) = CardOpenEvent(
        source = "schedule",
        action = "cta",
        itemId = itemId,
        type = type,
        url = url,
    )

    /**
     * Only the promo builder passes ctaLabel; the other builders here do not pass it at all.
     */
    fun promoCta(
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
        ctaLabel: String? = null,
    ) = CardOpenEvent(
        source = "promo",
        action = "cta",
        itemId = itemId,
        type = type,
        url = url,
        ctaLabel = ctaLabel,
    )

    /**
     * This builder and competitionEntryCta share the cta action and the tier argument, so only the
     * source string tells their events apart.
     */
    fun upgradeBannerCta(
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
        tier: String? = null,
    ) = CardOpenEvent(
        source = "upgrade_banner",
        action = "cta",
        itemId = itemId,
        type = type,
        url = url,
        tier = tier,
    )

    fun competitionEntryCta(
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
        tier: String? = null,
    ) = CardOpenEvent(
        source = "competition_entry",
        action = "cta",
        itemId = itemId,
        type = type,
        url = url,
        tier = tier,
    )
}
