/*
 * Koin module that turns string lookups in ConfigRepository into typed, injectable settings for
 * the web app, shop, video, feed, articles, Auth0, deep links, Evrato, Bloomreach and OneTrust.
 * Each provider reads one or two keys from ConfigModuleKt and either wraps the text in a small
 * domain type or returns it as a String marked by the annotation beside @Single. Every provider is
 * @Single, so each lookup runs once, on first injection, against whichever environment the
 * repository settled on at its first get. The component scan finds ConfigRepositoryImpl and binds
 * it as the ConfigRepository these providers receive.
 */
package com.alviren.mclaren.config

import android.graphics.Color
import com.alviren.mclaren.application.AppDeepLinkScheme
import com.alviren.mclaren.bloomreach.api.di.BloomreachAppId
import com.alviren.mclaren.bloomreach.api.di.BloomreachAuthorizationToken
import com.alviren.mclaren.bloomreach.api.di.BloomreachAutomaticSessionTracking
import com.alviren.mclaren.bloomreach.api.di.BloomreachBaseUrl
import com.alviren.mclaren.bloomreach.api.di.BloomreachNotificationConfig
import com.alviren.mclaren.bloomreach.api.di.BloomreachProjectToken
import com.alviren.mclaren.bloomreach.api.di.BloomreachPushSelfCheck
import com.alviren.mclaren.consent.api.di.OneTrustAppId
import com.alviren.mclaren.consent.api.di.OneTrustCdnLocation
import com.alviren.mclaren.data.apis.article.di.ArticleApiToken
import com.alviren.mclaren.data.apis.article.di.ArticleBaseUrl
import com.alviren.mclaren.data.apis.auth.di.Auth0Audience
import com.alviren.mclaren.data.apis.auth.di.Auth0ClientId
import com.alviren.mclaren.data.apis.auth.di.Auth0Domain
import com.alviren.mclaren.data.apis.auth.di.Auth0Scheme
import com.alviren.mclaren.data.apis.feed.di.ApiToken
import com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig
import com.alviren.mclaren.data.toolkit.apiconfig.ApiConfigImpl
import com.alviren.mclaren.data.toolkit.apiconfig.BaseUrl
import com.alviren.mclaren.data.toolkit.video.di.BrightcoveAccountId
import com.alviren.mclaren.data.toolkit.video.di.BrightcovePolicyKey
import com.alviren.mclaren.domain.shop.model.ShopBaseUrl
import com.alviren.mclaren.domain.shop.model.ShopBasicAuthCredentials
import com.alviren.mclaren.domain.shop.model.ShopQueryParams
import com.alviren.mclaren.domain.web.model.WebAppBaseUrl
import com.alviren.mclaren.domain.web.model.WebAppBasicAuthCredentials
import com.alviren.mclaren.evrato.api.di.EvratoHost
import com.alviren.mclaren.evrato.api.di.EvratoProject
import com.alviren.mclaren.presentation.resources.R
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

// The module holds many provider functions
@Suppress("TooManyFunctions")
@ComponentScan("com.alviren.mclaren**")
@Module
class ConfigModule {

    /**
     *  CONFIG
     */

    @Single
    fun provideWebEnvUrl(repository: ConfigRepository): WebAppBaseUrl {
        // A missing key does not fail here: the repository logs it and returns ConfigValue.empty,
        // so this URL is built from that empty value's text.
        return WebAppBaseUrl(repository[KEY_WEB_ENV_URL].value)
    }

    @Single
    fun provideWebAppBasicAuthCredentials(repository: ConfigRepository): WebAppBasicAuthCredentials {
        // Username comes first and password second, and each is read on its own, so one can be set
        // while the other falls back to ConfigValue.empty.
        return WebAppBasicAuthCredentials(
            repository[KEY_WEB_BASIC_AUTH_USERNAME].value,
            repository[KEY_WEB_BASIC_AUTH_PASSWORD].value,
        )
    }

    /**
     *  SHOP
     */

    @Single
    fun provideShopEnvUrl(repository: ConfigRepository): ShopBaseUrl {
        return ShopBaseUrl(repository[KEY_SHOP_ENV_URL].value)
    }

    @Single
    fun provideShopQueryParams(repository: ConfigRepository): ShopQueryParams {
        // Both halves are read before the check, so if either key is absent the repository logs
        // its own error for it.
        val key = repository[KEY_SHOP_QUERY_PARAM_KEY].value
        val value = repository[KEY_SHOP_QUERY_PARAM_VALUE].value

        // A half-configured pair is dropped. For example, key "ref" with a blank value gives
        // ShopQueryParams.Empty rather than a map with an empty entry.
        return if (key.isNotBlank() && value.isNotBlank()) {
            // Only one pair can be configured, so this map never holds more than one entry.
            ShopQueryParams(mapOf(key to value))
        } else {
            ShopQueryParams.Empty
        }
    }

    @Single
    fun provideShopBasicAuthCredentials(repository: ConfigRepository): ShopBasicAuthCredentials {
        return ShopBasicAuthCredentials(
            repository[KEY_SHOP_BASIC_AUTH_USERNAME].value,
            repository[KEY_SHOP_BASIC_AUTH_PASSWORD].value,
        )
    }

    /**
     *  VIDEO
     */

    @Single
    @BrightcoveAccountId
    fun provideAccountId(repository: ConfigRepository): String {
        // Several providers in this module return a plain String, so the qualifier annotation
        // above is what lets Koin hand each consumer the right one.
        return repository[KEY_BRIGHTCOVE_ACCOUNT_ID].value
    }

    @Single
    @BrightcovePolicyKey
    fun providePolicyKey(repository: ConfigRepository): String {
        return repository[KEY_BRIGHTCOVE_POLICY_KEY].value
    }

    /**
     *  FEED
     */

    @Single
    fun provideApiConfig(repository: ConfigRepository): ApiConfig {
        // The feed base URL is wrapped twice, first as BaseUrl and then in ApiConfigImpl, and is
        // exposed only through the ApiConfig interface.
        val baseUrl = BaseUrl(repository[KEY_FEED_BASE_URL].value)
        return ApiConfigImpl(baseUrl)
    }

    @Single
    @ApiToken
    fun provideApiToken(repository: ConfigRepository): String {
        return repository[KEY_FEED_API_TOKEN].value
    }

    /**
     *  ARTICLE
     */

    @Single
    @ArticleBaseUrl
    fun provideArticleBaseUrl(repository: ConfigRepository): String {
        // Articles reuse the feed base URL key rather than a key of their own, so changing
        // feed.BASE_URL changes both bindings.
        return repository[KEY_FEED_BASE_URL].value
    }

    @Single
    @ArticleApiToken
    fun provideArticleApiToken(repository: ConfigRepository): String {
        // Likewise the article token is read from the feed token key, so the two qualified Strings
        // hold the same text.
        return repository[KEY_FEED_API_TOKEN].value
    }

    /**
     *  AUTH0
     */

    @Single
    @Auth0Domain
    fun provideAuth0Domain(repository: ConfigRepository): String {
        return repository[KEY_AUTH0_DOMAIN].value
    }

    @Single
    @Auth0ClientId
    fun provideAuth0ClientId(repository: ConfigRepository): String {
        return repository[KEY_AUTH0_CLIENT_ID].value
    }

    @Single
    @Auth0Audience
    fun provideAuth0Audience(repository: ConfigRepository): String {
        return repository[KEY_AUTH0_AUDIENCE].value
    }

    @Single
    @Auth0Scheme
    fun provideAuth0Scheme(repository: ConfigRepository): String {
        return repository[KEY_AUTH0_SCHEME].value
    }

    /**
     *  Navigation
     */

    @Single
    fun provideAppLinkScheme(repository: ConfigRepository): AppDeepLinkScheme {
        // The deep-link scheme comes from navigation.SCHEME, a different key from the Auth0
        // scheme, so the two can differ.
        return AppDeepLinkScheme(value = repository[KEY_NAVIGATION_SCHEME].value)
    }

    /**
     * Evrato
     */
    @EvratoHost
    @Single
    fun provideEvratoStaticHost(repository: ConfigRepository): String {
        return repository[KEY_EVRATO_STATIC_HOST].value
    }

    @EvratoProject
    @Single
    fun provideEvratoProjectId(repository: ConfigRepository): String {
        return repository[KEY_EVRATO_PROJECT_ID].value
    }

    /**
     * Bloomreach
     */
    @Single
    fun provideBloomreachBaseUrl(repository: ConfigRepository): BloomreachBaseUrl {
        return BloomreachBaseUrl(value = repository[KEY_BLOOMREACH_BASE_URL].value)
    }

    @Single
    fun provideBloomreachProjectToken(repository: ConfigRepository): BloomreachProjectToken {
        return BloomreachProjectToken(value = repository[KEY_BLOOMREACH_PROJECT_TOKEN].value)
    }

    @Single
    fun provideBloomreachAuthorizationToken(repository: ConfigRepository): BloomreachAuthorizationToken {
        return BloomreachAuthorizationToken(value = repository[KEY_BLOOMREACH_AUTHORIZATION].value)
    }

    @Single
    fun provideBloomreachAppId(repository: ConfigRepository): BloomreachAppId {
        return BloomreachAppId(value = repository[KEY_BLOOMREACH_APP_ID].value)
    }

    @Single
    fun provideBloomreachAutomaticSessionTracking(repository: ConfigRepository): BloomreachAutomaticSessionTracking {
        // String.toBoolean is true only for "true" in any letter case, so a value such as "yes" or
        // "1" leaves automatic session tracking off.
        return BloomreachAutomaticSessionTracking(value = repository[KEY_BLOOMREACH_AUTOMATIC_SESSION_TRACKING].value.toBoolean())
    }

    @Single
    fun provideBloomreachPushSelfCheck(repository: ConfigRepository): BloomreachPushSelfCheck {
        // Parsed the same way: for example "TRUE" turns the push self-check on, while "on" leaves
        // it off.
        return BloomreachPushSelfCheck(value = repository[KEY_BLOOMREACH_PUSH_SELF_TEST].value.toBoolean())
    }

    @Single
    fun provideBloomreachNotificationConfig(): BloomreachNotificationConfig {
        // The only provider that reads no config key, so the icon and colour are the same in every
        // environment. Color.parseColor throws IllegalArgumentException on a string it cannot
        // parse, which would fail this binding at first injection.
        return BloomreachNotificationConfig(
            R.drawable.ic_notification,
            Color.parseColor("#FF8000"),
        )
    }

    @Single
    fun provideOneTrustAppId(repository: ConfigRepository): OneTrustAppId {
        // An unset key still yields a OneTrustAppId wrapping ConfigValue.empty's text rather than
        // failing injection; the CDN location below behaves the same way.
        return OneTrustAppId(value = repository[KEY_ONETRUST_APP_ID].value)
    }

    @Single
    fun provideOneTrustCdnLocation(repository: ConfigRepository): OneTrustCdnLocation {
        return OneTrustCdnLocation(repository[KEY_ONETRUST_CDN_LOCATION].value)
    }
}
