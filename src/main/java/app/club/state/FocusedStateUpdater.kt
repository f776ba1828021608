/*
 * Replaces a screen state's focused carousel state with Focused at focusedIndex over feedList.
 * Every branch builds the same Focused value and only the state type differs. The id picks among
 * four state types through unchecked casts, so a mismatched state throws ClassCastException.
 */
package app.club.state

import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.features.club.ClubScreenState
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageState
import com.alviren.mclaren.presentation.features.home.HomeScreenState
import com.alviren.mclaren.presentation.features.racing.RacingScreenState
import kotlinx.collections.immutable.ImmutableList

/**
 * Sets a focused carousel state on a screen state; [id] selects which screen state type is updated.
 */
class FocusedStateUpdater(
  private val feedList: ImmutableList<Image>,
  private val focusedIndex: Int,
  private val id: Int
) : (Any) -> Any {
  override fun invoke(state: Any): Any {
    // Ids map 0 to ClubScreenState, 1 to RacingScreenState and 2 to DynamicPageState; anything
    // else goes to HomeScreenState. This order differs from FlagsStateUpdater, where 2 means
    // HomeScreenState.
    return if (id == 0) {
      (state as ClubScreenState).copy(
        focusedCarouselState = FocusedCarouselState.Focused(
          index = focusedIndex,
          fullScreenImages = feedList,
          feedItemId = ""
        )
      )
    } else {
      if (id == 1) {
        return (state as RacingScreenState).copy(
          focusedCarouselState = FocusedCarouselState.Focused(
            index = focusedIndex,
            fullScreenImages = feedList,
            feedItemId = ""
          )
        )
      }
      if (id == 2) {
        return (state as DynamicPageState).copy(
          focusedCarouselState = FocusedCarouselState.Focused(
            index = focusedIndex,
            fullScreenImages = feedList,
            feedItemId = ""
          )
        )
      }
      return (state as HomeScreenState).copy(
        focusedCarouselState = FocusedCarouselState.Focused(
          index = focusedIndex,
          fullScreenImages = feedList,
          feedItemId = ""
        )
      )
    }
  }
}
