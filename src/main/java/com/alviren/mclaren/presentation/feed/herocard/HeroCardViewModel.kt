/*
 * Exposes the hero card as a StateFlow by combining the state manager's current card with its card
 * state, reading a null card state as Idle. The flow starts from an empty display state and stays
 * active for three seconds after the last collector leaves. startTracking hands the manager this
 * ViewModel's scope and a refresh callback for both countdown expiry and refresh requests. A
 * refresh fetches the card by id and passes a hero card result back to the manager, and onCleared
 * asks the manager to stop tracking.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.feed.model.HeroCardState
import com.alviren.mclaren.domain.feed.usecase.FetchActivityUseCase

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

/** ViewModel for the hero card display state and tracking. */
@KoinViewModel
class HeroCardViewModel(
    private val stateManager: HeroCardStateManager,
    private val fetchActivityUseCase: FetchActivityUseCase,
) : ViewModel() {

    /** Current hero card combined with its card state. */
    val displayState: StateFlow<HeroCardDisplayState> =
        combine(
                stateManager.currentHeroCard,
                stateManager.cardState,
            ) { heroCard, cardState ->
                HeroCardDisplayState(heroCard, cardState ?: HeroCardState.Idle)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(3000L),
                initialValue = HeroCardDisplayState(),
            )

    private fun refreshHeroCard(cardId: String) {
        // Only a hero card fetched successfully replaces the current one.
        viewModelScope.launch {
            val response = fetchActivityUseCase(cardId)
            ((response as? ApiResponse.Success)?.data as? FeedItem.HeroCard)?.let(::updateHeroCard)
        }
    }

    private fun updateHeroCard(heroCard: FeedItem.HeroCard) {
        // Runs as its own coroutine, so the fetch coroutine finishes without waiting for the
        // manager's update.
        viewModelScope.launch { stateManager.updateHeroCard(heroCard) }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.launch { stateManager.stopTracking() }
    }

    /**
     * Starts tracking the given hero card.
     *
     * @param heroCard The hero card to start tracking
     */
    fun startTracking(heroCard: FeedItem.HeroCard) {
        viewModelScope.launch {
            // Both callbacks get a card id and lead to the same refetch, and passing
            // viewModelScope ties anything the manager launches there to this ViewModel's
            // lifetime.
            stateManager.startTracking(
                heroCard,
                viewModelScope,
                onCountdownExpired = ::refreshHeroCard,
                onRefreshRequired = ::refreshHeroCard,
            )
        }
    }
}
