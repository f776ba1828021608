/*
 * Pushes the given profile into the view model's state through UserProfileStateUpdater with id 2.
 */
package app.club.state

import app.zalbetec.UserProfileStateUpdater
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.presentation.features.club.ClubViewModel

suspend fun ClubViewModel.userProfileAction(profile: UserProfile) {
  updateState(UserProfileStateUpdater(profile, 2))
}
