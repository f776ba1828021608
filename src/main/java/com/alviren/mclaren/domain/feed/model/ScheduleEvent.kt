/*
 * Describes one scheduled event with its text, image, results and state; only linkUrl may be null.
 */
package com.alviren.mclaren.domain.feed.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Dates and year are held as strings.
 */
data class ScheduleEvent(
  val id: String,
  val slug: String,
  val title: String,
  val subtitle: String,
  val dates: String,
  val location: String,
  val year: String,
  val imageUrl: String,
  val imageAlt: String,
  val results: ImmutableList<EventResult>,
  val isSprint: Boolean,
  val linkUrl: String?,
  val state: EventState,
)
