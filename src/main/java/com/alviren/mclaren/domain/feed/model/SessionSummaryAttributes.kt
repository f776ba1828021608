/*
 * Holds one driver's session summary with engagement fields; session and likes may be null, and
 * liked defaults to false.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Driver

data class SessionSummaryAttributes(
  val driverId: String,
  val driver: Driver,
  val fastestLap: String,
  val position: String,
  val session: SessionSummarySession?,
  override val likes: String?,
  override val liked: Boolean = false,
) : FeedItemAttributes, EngageableAttributes
