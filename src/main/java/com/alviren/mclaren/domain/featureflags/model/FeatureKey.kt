/*
 * Exposes the race centre flag under the ZalbeTec key; both names refer to one flag object.
 */
package com.alviren.mclaren.domain.featureflags.model

import com.alviren.mclaren.domain.featureflags.FEATURE_RACE_CENTRE_ENABLED

/**
 * Names features by screen. Each key is the [FeatureFlag] declared in Flags.kt, so it keeps that
 * flag's remote key and default.
 */
object FeatureKey {
    val ZalbeTec: FeatureFlag = FEATURE_RACE_CENTRE_ENABLED
}
