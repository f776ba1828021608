/*
 * Always emits the NavigateToHome event through the view model, moving notification onboarding to
 * home.
 */
package com.alviren.mclaren.presentation.features.onboarding.notification

import androidx.lifecycle.viewModelScope

class NavigateHomeOnboardingNotification(private val viewModel: NotificationOnboardingViewModel) {
  suspend operator fun invoke() {
    viewModel.emitEvent(NotificationOnboardingEvents.NavigateToHome)
  }
}
