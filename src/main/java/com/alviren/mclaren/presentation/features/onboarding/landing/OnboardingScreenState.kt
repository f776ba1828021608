/*
 * Immutable landing-screen state: isLoading gates requests and items holds loaded feed entries;
 * ImmutableList and @Stable let Compose skip recomposition when unchanged.
 */
package com.alviren.mclaren.presentation.features.onboarding.landing

import androidx.compose.runtime.Stable
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.mvi.state.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Stable
internal data class OnboardingScreenState(
    val isLoading: Boolean = false,
    val items: ImmutableList<FeedItem> = persistentListOf(),
) : State
