/*
 * Tag set for schedule lists, so every tag starts with "schedule_".
 */
package com.alviren.mclaren.presentation.feed.list

object ScheduleTagConfig : ListTagConfig("schedule")
