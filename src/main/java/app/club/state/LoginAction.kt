/*
 * Runs the login use case, then applies ClubStateChange(9) on success or a displayable auth error
 * under code 3 on failure.
 */
package app.club.state

import app.ui.onboarding.ScreenStateErrorFunction
import com.alviren.mclaren.domain.common.error.asDisplayableAuthError
import com.alviren.mclaren.presentation.features.club.ClubViewModel
import updates.ClubStateChange

suspend fun ClubViewModel.loginAction() {
  val loginResult = loginUseCase.execute(Unit)
  if (loginResult.isSuccess) {
    updateState(ClubStateChange(9))
  }
  // exceptionOrNull is non-null only for a failed result, so exactly one update runs.
  loginResult.exceptionOrNull()?.let { error ->
    val displayableError = error.asDisplayableAuthError()
    updateState(ScreenStateErrorFunction(displayableError, 3))
  }
}
