/*
 * Reordering the constants changes their ordinals and the order in which users see the categories.
 */
package com.alviren.mclaren.consent.api.model

/**
 * Consent categories the user can grant or deny, in display order.
 */
enum class ConsentCategory {
    STRICTLY_NECESSARY,
    PERFORMANCE,
    FUNCTIONAL,
    TARGETING,
    SOCIAL_MEDIA,
}
