package com.alviren.mclaren.domain.analytics.model

/**
 * Represents an analytics user property.
 *
 * @property name Property name
 * @property value Property value, or null when not set.
 */
data class AnalyticsProperty(
    val name: String,
    val value: String? = null
)
