/*
 * Immutable state read by PrivacyScreen, where loading outranks consentState and errorMessage
 * shows independently.
 */
package com.alviren.mclaren.presentation.features.privacy

import com.alviren.mclaren.consent.api.model.ConsentState
import com.alviren.mclaren.mvi.state.State

data class PrivacyScreenState(
    val isLoading: Boolean = false,
    val consentState: ConsentState? = null,
    val errorMessage: String? = null
) : State
