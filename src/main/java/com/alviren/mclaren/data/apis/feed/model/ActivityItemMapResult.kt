/*
 * Holds a mapping outcome as one of two sealed cases, so a when expression can cover both.
 */
package com.alviren.mclaren.data.apis.feed.model

import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.domain.feed.model.FeedItem

sealed class ActivityItemMapResult {

  /**
   * The success case carries the mapped FeedItem.
   */
  data class Success(val item: FeedItem) : ActivityItemMapResult()

  /**
   * The failure case carries FailureDetails.
   */
  data class Failure(val details: FailureDetails) : ActivityItemMapResult()
}
