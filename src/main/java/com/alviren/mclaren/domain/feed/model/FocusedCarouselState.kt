/*
 * Models which carousel image, if any, is focused for a feed item; only Focused also carries the
 * full-screen image list.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Image
import kotlinx.collections.immutable.ImmutableList

sealed interface FocusedCarouselState {
  val feedItemId: String

  data class Focused(
      val index: Int,
      val fullScreenImages: ImmutableList<Image>,
      override val feedItemId: String
  ) : FocusedCarouselState

  data class NotFocused(val index: Int, override val feedItemId: String) : FocusedCarouselState

  /**
   * None belongs to no feed item, so its id is empty.
   */
  data object None : FocusedCarouselState {
    override val feedItemId: String
      get() = ""
  }
}
