/*
 * Onboarding progress: either not yet started, or at the notification permission step.
 */
package com.alviren.mclaren.domain.feed.model

/**
 * Stored by name, so renaming a constant breaks reading saved values.
 */
enum class OnboardingStep {
    NOT_STARTED,
    NOTIFICATION_PERMISSION,
}
