/*
 * Sends the notification onboarding screen home, but only after the view model records that
 * settings were opened.
 */
package com.alviren.mclaren.presentation.features.onboarding.notification

import androidx.lifecycle.viewModelScope

class NavigateHomeIfReadyOnboardingNotification(private val viewModel: NotificationOnboardingViewModel) {
  suspend operator fun invoke() {
    if (viewModel.settingsOpened) {
      viewModel.emitEvent(NotificationOnboardingEvents.NavigateToHome)
    }
  }
}
