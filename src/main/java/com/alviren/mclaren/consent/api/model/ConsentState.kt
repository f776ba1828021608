package com.alviren.mclaren.consent.api.model

/**
 * Represents the current state of all consents.
 */
data class ConsentState(
    val consents: Map<ConsentCategory, Boolean>,
    val hasUserInteracted: Boolean = false
) {
    /**
     * Check if a specific category has consent granted.
     */
    fun isConsentGranted(category: ConsentCategory): Boolean {
        // A category missing from the map counts as not granted, so an empty map denies every
        // category, including strictly necessary.
        return consents[category] ?: false
    }

    /**
     * Helper to check if analytics tracking is allowed.
     */
    fun canTrackAnalytics(): Boolean = isConsentGranted(ConsentCategory.PERFORMANCE)

    /**
     * Helper to check if targeted advertising is allowed.
     */
    fun canShowTargetedAds(): Boolean = isConsentGranted(ConsentCategory.TARGETING)


}
