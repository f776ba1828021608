/*
 * Feed attributes that pair a title with an immutable list of schedule events.
 */
package com.alviren.mclaren.domain.feed.model

import kotlinx.collections.immutable.ImmutableList

data class ScheduleAttributes(
  override val title: String,
  val events: ImmutableList<ScheduleEvent>,
) : FeedItemAttributes, TitledAttributes
