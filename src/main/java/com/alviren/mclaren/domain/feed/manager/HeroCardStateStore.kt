/*
 * Keeps the hero card's display state and the card now shown in two separate StateFlows. Callers
 * change them only through the update methods and read them through read-only views.
 */
package com.alviren.mclaren.domain.feed.manager

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HeroCardStateStore {
    /**
     * Starts as Static, the same value that reset() puts back.
     */
    private val mutableCardState = MutableStateFlow<HeroCardState>(HeroCardState.Static)
    val cardState: StateFlow<HeroCardState> = mutableCardState.asStateFlow()

    private val mutableCurrentHeroCard = MutableStateFlow<FeedItem.HeroCard?>(null)
    val currentHeroCard: StateFlow<FeedItem.HeroCard?> =
        mutableCurrentHeroCard.asStateFlow()

    fun updateCardState(state: HeroCardState) {
        mutableCardState.value = state
    }

    fun updateCurrentCard(card: FeedItem.HeroCard?) {
        mutableCurrentHeroCard.value = card
    }

    /**
     * Clears the two flows one after the other, so a collector of both may briefly see Static next
     * to the old card.
     */
    fun reset() {
        mutableCardState.value = HeroCardState.Static
        mutableCurrentHeroCard.value = null
    }
}
