/*
 * Immutable UI state for the MRC signup screen: a loading flag that disables every button, the
 * feed items OnboardingScreen renders, and an optional displayable auth error that opens the
 * dialog.
 */
package com.alviren.mclaren.presentation.features.onboarding.mrcsignup

import androidx.compose.runtime.Stable
import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.mvi.state.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Stable
data class MrcSignupScreenState(
    val isLoading: Boolean = false,
    val items: ImmutableList<FeedItem> = persistentListOf(),
    val error: AuthError.Displayable? = null,
) : State
