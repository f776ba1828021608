/*
 * Runs the sign-out use case, then applies ClubStateChange(10) on success or a displayable auth
 * error under code 4 on failure.
 */
package app.club.state

import app.ui.onboarding.ScreenStateErrorFunction
import com.alviren.mclaren.domain.common.error.asDisplayableAuthError
import com.alviren.mclaren.presentation.features.club.ClubViewModel
import updates.ClubStateChange

suspend fun ClubViewModel.signOutAction() {
  val logoutResult = signOutUseCase.execute(Unit)
  if (logoutResult.isSuccess) {
    updateState(ClubStateChange(10))
  }
  // exceptionOrNull is non-null only for a failed result, so exactly one update runs.
  logoutResult.exceptionOrNull()?.let { error ->
    val displayableError = error.asDisplayableAuthError()
    updateState(ScreenStateErrorFunction(displayableError, 4))
  }
}
