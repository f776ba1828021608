/*
 * Runs the sign-up use case. On success it applies ClubStateChange(11) and reloads the user
 * profile, and on failure it applies a displayable auth error under code 5.
 */
package app.club.state

import app.ui.onboarding.ScreenStateErrorFunction
import com.alviren.mclaren.domain.common.error.asDisplayableAuthError
import com.alviren.mclaren.presentation.features.club.ClubViewModel
import updates.ClubStateChange

suspend fun ClubViewModel.signUpAction() {
  val applyNowResult = signUpUseCase.execute(Unit)
  if (applyNowResult.isSuccess) {
    updateState(ClubStateChange(11))
    // The profile load runs only after the success update has been applied.
    loadUserProfile()
  }
  applyNowResult.exceptionOrNull()?.let { error ->
    val displayableError = error.asDisplayableAuthError()
    updateState(ScreenStateErrorFunction(displayableError, 5))
  }
}
