/*
 * Declares the app's feature flags as shared top-level constants, each pairing a remote key with
 * the value used when nothing else sets it, and collects every one of them into a single list. The
 * use cases read these constants through the repository rather than building their own FeatureFlag
 * instances.
 */
package com.alviren.mclaren.domain.featureflags

import com.alviren.mclaren.domain.featureflags.model.FeatureFlag

/**
 * These three flags pass no defaultValue, so they fall back to false from FeatureFlag.
 */
val FEATURE_ENABLE_FAN_KEY = FeatureFlag(key = "feature_enable_fan_key")
val FEATURE_ENABLE_ENGAGEMENT_BAR = FeatureFlag(key = "android_feature_enable_engagement_bar")
val FEATURE_ENABLE_IMAGE_VIEWER = FeatureFlag(key = "android_feature_enable_image_viewer")
val FEATURE_RACING_TAB_ENABLED = FeatureFlag(
    key = "android_racing_tab_enabled",
    defaultValue = true
)
val FEATURE_DISCOVER_TAB_ENABLED = FeatureFlag(
    key = "android_discover_tab_enabled",
    defaultValue = true
)
val FEATURE_SHOP_TAB_ENABLED = FeatureFlag(
    key = "android_shop_tab_enabled",
    defaultValue = true
)
val FEATURE_SETTINGS_PERSONAL_DETAILS_ENABLED = FeatureFlag(
    key = "android_settings_personal_details_option_enabled",
    defaultValue = true
)
val FEATURE_SETTINGS_CHANGE_EMAIL_ENABLED = FeatureFlag(
    key = "android_settings_change_email_option_enabled",
    defaultValue = true
)
val FEATURE_SETTINGS_RESET_PASSWORD_ENABLED = FeatureFlag(
    key = "android_settings_reset_password_option_enabled",
    defaultValue = true
)
val FEATURE_SETTINGS_PURCHASE_HISTORY_ENABLED = FeatureFlag(
    key = "android_settings_purschase_history_option_enabled",
    defaultValue = true
)
/**
 * Both race centre flags default to false, so they stay off unless the repository reports
 * otherwise.
 */
val FEATURE_RACE_CENTRE_ENABLED = FeatureFlag(
    key = "android_race_centre_enabled",
    defaultValue = false
)
val FEATURE_RACE_CENTRE_LIVE_DATA_ENABLED = FeatureFlag(
    key = "android_race_centre_live_data_enabled",
    defaultValue = false
)
/**
 * The list holds all twelve flags declared above, in a different order. Any new flag must be added
 * here as well. It comes after the flags so that each referenced val is already initialized when
 * the list is built.
 */
val ALL_FEATURE_FLAGS: List<FeatureFlag> = listOf(
    FEATURE_RACE_CENTRE_ENABLED,
    FEATURE_RACE_CENTRE_LIVE_DATA_ENABLED,
    FEATURE_ENABLE_ENGAGEMENT_BAR,
    FEATURE_ENABLE_IMAGE_VIEWER,
    FEATURE_RACING_TAB_ENABLED,
    FEATURE_DISCOVER_TAB_ENABLED,
    FEATURE_SHOP_TAB_ENABLED,
    FEATURE_SETTINGS_PERSONAL_DETAILS_ENABLED,
    FEATURE_SETTINGS_CHANGE_EMAIL_ENABLED,
    FEATURE_SETTINGS_RESET_PASSWORD_ENABLED,
    FEATURE_SETTINGS_PURCHASE_HISTORY_ENABLED,
    FEATURE_ENABLE_FAN_KEY
)
