/*
 * Privacy screen's only action: a request to open the preference centre.
 */
package com.alviren.mclaren.presentation.features.privacy

import com.alviren.mclaren.mvi.action.Action

sealed interface PrivacyActions : Action {
    data object ShowPreferenceCenter : PrivacyActions
}
