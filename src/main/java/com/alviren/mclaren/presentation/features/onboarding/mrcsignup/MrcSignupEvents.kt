/*
 * One-shot effects read from the ViewModel's events flow, which the route hands to
 * MrcSignupEventEffect for consent or navigation.
 */
package com.alviren.mclaren.presentation.features.onboarding.mrcsignup

import com.alviren.mclaren.mvi.event.Event

sealed interface MrcSignupEvents : Event {
    data object ShowConsentBanner : MrcSignupEvents

    data object NavigateToPermissions : MrcSignupEvents

    data object NavigateToGuestUserConfirmation : MrcSignupEvents
}
