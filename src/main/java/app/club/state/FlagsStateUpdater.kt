/*
 * Copies two flag values into one of four screen state types, picked by id. The state is cast
 * without a check, so passing a state of another type throws ClassCastException.
 */
package app.club.state

import com.alviren.mclaren.presentation.features.club.ClubScreenState
import com.alviren.mclaren.presentation.features.home.HomeScreenState
import com.alviren.mclaren.presentation.features.notifications.NotificationsScreenState
import com.alviren.mclaren.presentation.features.racing.RacingScreenState

/**
 * Applies two feature flag values to a screen state; [id] selects which screen state type is updated.
 */
class FlagsStateUpdater(private val isEnabled: Boolean, private val isVisible: Boolean, private val id: Int) :
  (Any) -> Any {
  override fun invoke(state: Any): Any {
    // Id 0 is ClubScreenState, 1 is RacingScreenState and 2 is HomeScreenState; any other id,
    // negative ones included, falls through to NotificationsScreenState.
    return if (id == 0) {
      (state as ClubScreenState).copy(
        isImageViewerEnabled = isEnabled,
        isEngagementEnabled = isVisible
      )
    } else {
      if (id == 1) {
        return (state as RacingScreenState).copy(
          isImageViewerEnabled = isEnabled,
          isEngagementEnabled = isVisible
        )
      }
      if (id == 2) {
        return (state as HomeScreenState).copy(
          isImageViewerEnabled = isEnabled,
          isEngagementEnabled = isVisible
        )
      }
      // Both flags collapse into isPushEnabled, which is true only when both are true, and
      // isLoading is cleared.
      return (state as NotificationsScreenState).copy(
        isPushEnabled = isEnabled && isVisible,
        isLoading = false
      )
    }
  }
}
