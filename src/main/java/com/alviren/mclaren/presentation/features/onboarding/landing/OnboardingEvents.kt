/*
 * One-off landing events; LandingViewModel emits NavigateToMrcSignup when "Away We Go" is tapped.
 */
package com.alviren.mclaren.presentation.features.onboarding.landing

import com.alviren.mclaren.mvi.event.Event

internal sealed interface OnboardingEvents : Event {
    data object NavigateToMrcSignup : OnboardingEvents
}
