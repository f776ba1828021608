/*
 * Describes a flag by its key and its fallback value, which defaults to false.
 */
package com.alviren.mclaren.domain.featureflags.model

data class FeatureFlag(val key: String, val defaultValue: Boolean = false)
