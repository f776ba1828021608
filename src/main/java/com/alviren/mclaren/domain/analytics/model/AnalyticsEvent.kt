package com.alviren.mclaren.domain.analytics.model

/**
 * Represents an analytics event with its name and parameters.
 *
 * @property name Event name
 * @property parameters List of key-value pairs for event parameters.
 *                      Empty list for events without parameters.
 */
data class AnalyticsEvent(
    val name: String,
    val parameters: List<Pair<String, Any>> = emptyList()
)
