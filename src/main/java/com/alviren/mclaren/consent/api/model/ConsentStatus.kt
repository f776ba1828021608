package com.alviren.mclaren.consent.api.model

/**
 * Represents the consent status for a specific category.
 */
data class ConsentStatus(
    val category: ConsentCategory,
    val isGranted: Boolean,
    val timestamp: Long? = null
)
