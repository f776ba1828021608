/*
 * Applies ClubStateChange(12) first, then hands every club feed result to ClubFeedCollector.
 */
package app.club.state

import com.alviren.mclaren.presentation.features.club.ClubViewModel
import updates.ClubStateChange

suspend fun ClubViewModel.loadFeedAction() {
  updateState(ClubStateChange(12))
  val results = clubFeedUseCase.invoke()
  results.collect(ClubFeedCollector(this))
}
