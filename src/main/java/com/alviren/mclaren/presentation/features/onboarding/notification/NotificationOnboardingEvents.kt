/*
 * Two navigation outcomes: continue to home, or open the system settings.
 */
package com.alviren.mclaren.presentation.features.onboarding.notification

import com.alviren.mclaren.mvi.event.Event

/**
 * One-off effects of the notification-permission step, run by NotificationOnboardingEffects.
 */
sealed interface NotificationOnboardingEvents : Event {
    data object NavigateToHome : NotificationOnboardingEvents

    data object NavigateToSettings : NotificationOnboardingEvents
}
