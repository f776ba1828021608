/*
 * Pairs an activity item's formatted like count with its liked flag.
 */
package com.alviren.mclaren.data.apis.feed.mapper

data class EngagementData(
    val likes: String,
    val liked: Boolean,
)
