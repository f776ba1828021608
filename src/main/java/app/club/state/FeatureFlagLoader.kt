/*
 * Reads the image viewer and engagement bar flags, then writes both into the club screen state in
 * one update.
 */
package app.club.state

import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_ENGAGEMENT_BAR
import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_IMAGE_VIEWER
import com.alviren.mclaren.presentation.features.club.ClubViewModel

suspend fun ClubViewModel.loadFeatureFlags() {
  val isImageViewerEnabled =
      isFeatureEnabledUseCase(FEATURE_ENABLE_IMAGE_VIEWER)
  val isEngagementBarEnabled =
      isFeatureEnabledUseCase(FEATURE_ENABLE_ENGAGEMENT_BAR)
  // Id 0 selects the ClubScreenState branch of FlagsStateUpdater.
  updateState(FlagsStateUpdater(isImageViewerEnabled, isEngagementBarEnabled, 0))
}
