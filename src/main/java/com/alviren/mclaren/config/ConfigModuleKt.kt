/*
 * Keys that ConfigModule passes to ConfigRepository.get. Each joins a section name and a setting
 * name with a dot, for example "feed.BASE_URL". The repository looks each key up verbatim in the
 * current environment's section with no fallback, so a typo here only shows up as a "Config Key
 * not found" error log and an empty value. Internal visibility keeps them inside this module.
 */
package com.alviren.mclaren.config

internal const val KEY_WEB_ENV_URL = "settings.WEB_ENV_URL"
internal const val KEY_WEB_BASIC_AUTH_USERNAME = "settings.WEB_BASIC_AUTH_USERNAME"
internal const val KEY_WEB_BASIC_AUTH_PASSWORD = "settings.WEB_BASIC_AUTH_PASSWORD"
internal const val KEY_SHOP_ENV_URL = "shop.SHOP_ENV_URL"
internal const val KEY_SHOP_BASIC_AUTH_USERNAME = "shop.SHOP_BASIC_AUTH_USERNAME"
internal const val KEY_SHOP_BASIC_AUTH_PASSWORD = "shop.SHOP_BASIC_AUTH_PASSWORD"
internal const val KEY_SHOP_QUERY_PARAM_KEY = "shop.SHOP_QUERY_PARAM_KEY"
internal const val KEY_SHOP_QUERY_PARAM_VALUE = "shop.SHOP_QUERY_PARAM_VALUE"
/**
 * Read by both the feed and the article providers, so the two always share one value.
 */
internal const val KEY_FEED_BASE_URL = "feed.BASE_URL"
internal const val KEY_FEED_API_TOKEN = "feed.API_TOKEN"
internal const val KEY_AUTH0_DOMAIN = "auth.AUTH0_DOMAIN"
internal const val KEY_AUTH0_CLIENT_ID = "auth.AUTH0_CLIENT_ID"
internal const val KEY_AUTH0_AUDIENCE = "auth.AUTH0_AUDIENCE"
internal const val KEY_AUTH0_SCHEME = "auth.AUTH0_SCHEME"
internal const val KEY_NAVIGATION_SCHEME = "navigation.SCHEME"
internal const val KEY_EVRATO_STATIC_HOST = "evrato.STATIC_HOST"
internal const val KEY_EVRATO_PROJECT_ID = "evrato.PROJECT_ID"
internal const val KEY_BRIGHTCOVE_ACCOUNT_ID = "video.BRIGHTCOVE_ACCOUNT_ID"
internal const val KEY_BRIGHTCOVE_POLICY_KEY = "video.BRIGHTCOVE_POLICY_KEY"
internal const val KEY_BLOOMREACH_BASE_URL = "bloomreach.BASE_URL"
internal const val KEY_BLOOMREACH_AUTHORIZATION = "bloomreach.AUTHORIZATION"
internal const val KEY_BLOOMREACH_PROJECT_TOKEN = "bloomreach.PROJECT_TOKEN"
internal const val KEY_BLOOMREACH_APP_ID = "bloomreach.APP_ID"
internal const val KEY_BLOOMREACH_AUTOMATIC_SESSION_TRACKING = "bloomreach.AUTOMATIC_SESSION_TRACKING"
internal const val KEY_BLOOMREACH_PUSH_SELF_TEST = "bloomreach.PUSH_SELF_TEST"
internal const val KEY_ONETRUST_APP_ID = "onetrust.APP_ID"
internal const val KEY_ONETRUST_CDN_LOCATION = "onetrust.CDN_LOCATION"
