package com.alviren.mclaren.data.apis.feed.model

import kotlinx.serialization.Serializable

/**
 * A card payload's analytics object. The app reads none of its members.
 */
@Serializable
class AnalyticsDto
