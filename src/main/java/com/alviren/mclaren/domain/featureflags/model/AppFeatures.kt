/*
 * Gives the image viewer flag an app-wide name; ADVANCED_IMAGE_VIEWING refers to that same flag
 * object, so both names share one remote key.
 */
package com.alviren.mclaren.domain.featureflags.model

import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_IMAGE_VIEWER

/**
 * Names app-wide features. Each entry is the [FeatureFlag] declared in Flags.kt, so it keeps that
 * flag's remote key and default.
 */
object AppFeatures {
    val ADVANCED_IMAGE_VIEWING: FeatureFlag = FEATURE_ENABLE_IMAGE_VIEWER
}
