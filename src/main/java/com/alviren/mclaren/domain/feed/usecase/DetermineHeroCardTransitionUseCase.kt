/*
 * Compares the hero card now shown with an incoming one and picks the transition to play, based on
 * their wrapped types and refresh frequencies. Cases are checked in order, so buildup-to-live
 * takes priority over a frequency change. A null current card is treated as having no type.
 */
package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardTransition
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import kotlin.time.Duration

class DetermineHeroCardTransitionUseCase(
    private val parseIsoDuration: ParseIsoDurationUseCase,
) {
    operator fun invoke(
        currentCard: FeedItem.HeroCard?,
        newCard: FeedItem.HeroCard,
    ): HeroCardTransition {
        val currentType = currentCard?.wrappedItemType
        val newType = newCard.wrappedItemType

        return when {
            currentType == HeroCardWrappedType.SESSION_BUILDUP &&
                    newType == HeroCardWrappedType.SESSION_LIVE -> HeroCardTransition.BuildupToLive

            currentType == HeroCardWrappedType.SESSION_LIVE && newType != HeroCardWrappedType.SESSION_LIVE -> HeroCardTransition.LiveToStatic

            // Reached when the new card is live but the buildup case did not match; with no
            // current card, the comparison is against null.
            newType == HeroCardWrappedType.SESSION_LIVE &&
                    currentCard?.refreshFrequency != newCard.refreshFrequency -> {
                // A missing, blank or malformed frequency parses to zero and so yields false,
                // while for example PT30S yields true.
                val hasValidNewFrequency = newCard.refreshFrequency
                    ?.let { frequency ->
                        val duration = parseIsoDuration(frequency)
                        duration > Duration.ZERO && duration.isFinite()
                    } ?: false
                HeroCardTransition.RefreshFrequencyChanged(hasValidNewFrequency)
            }

            else -> HeroCardTransition.NoTransition
        }
    }
}
