/*
 * Defines the sealed set of hero-card events that a feed handler can match on exhaustively, since
 * each one is also a FeedItemInteractions.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItem

sealed interface HeroCardActions : FeedItemInteractions {
    /**
     * Lets a handler read heroCard from either click event without matching each case.
     */
    sealed interface WithHeroCard : HeroCardActions {
        val heroCard: FeedItem.HeroCard
    }

    data class OnLiveCommentaryClicked(override val heroCard: FeedItem.HeroCard) : WithHeroCard
    data class OnHeroCardClicked(override val heroCard: FeedItem.HeroCard) : WithHeroCard

    /**
     * Holds the card but is not a WithHeroCard, and its url may be null.
     */
    data class OnHeroCardButtonClicked(val heroCard: FeedItem.HeroCard, val url: String?) : HeroCardActions

    data class OnPartnerLogoClicked(val partnerLinkUrl: String) : HeroCardActions

    /**
     * Called from hero cards when a refresh is required.
     */
    data class OnRefreshRequired(val activityUrl: String) : HeroCardActions

    /**
     * Called from hero card when countdown event expires.
     */
    data class OnCountdownExpired(val activityUrl: String) : HeroCardActions
}
