/*
 * Koin module that declares singletons for the profile network stack and the Auth0 credential
 * chain. The OkHttp client gathers every injected Interceptor. The Ktor client, built on top of it
 * through createHttpClient, loads and refreshes bearer tokens through AuthTokenManager and adds a
 * language header and an API token header to each request. The Auth0 instance and the
 * SharedPreferences storage both feed the SecureCredentialsManager. The biometric prompt options
 * are built on their own. ComponentScan also registers annotated classes found under
 * com.alviren.mclaren.
 */
package com.alviren.mclaren.data.apis.auth.di

import android.content.Context

import com.auth0.android.Auth0
import com.auth0.android.authentication.storage.AuthenticationLevel
import com.auth0.android.authentication.storage.LocalAuthenticationOptions
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.authentication.storage.Storage
import com.alviren.mclaren.data.apis.auth.token.AuthTokenManager
import com.alviren.mclaren.data.apis.feed.di.ApiToken
import com.alviren.mclaren.data.networking.config.createHttpClient
import com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig
import com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.presentation.resources.R

import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

import java.util.Locale

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
@ComponentScan("com.alviren.mclaren**")
class AuthModule {

    /**
     * Interceptors are added in list order, and OkHttp runs application interceptors in the order
     * they were added.
     */
    @Single
    @ProfileOkHttpClient
    fun provideOkHttp(
        interceptorSet: List<Interceptor>,
    ): OkHttpClient = OkHttpClient.Builder()
        .apply { interceptorSet.forEach { addInterceptor(it) } }
        .build()

    /**
     * Two language forms are used: locale takes displayLanguage (for example "English"), while
     * Accept-Language takes the BCP 47 tag (for example "en-US").
     */
    @ExperimentalSerializationApi
    @Single
    @ProfileHttpClient
    fun provideProfileHttpClient(
        apiConfig: ApiConfig,
        @ApiToken apiToken: String,
        @IsDebugBuild isDebug: Boolean,
        defaultLocale: Locale = Locale.getDefault(),
        tokenManager: AuthTokenManager,
        @ProfileOkHttpClient okHttpClient: OkHttpClient,
        json: Json,
        logger: Logger
    ): HttpClient = createHttpClient(
        baseUrl = apiConfig.baseUrl,
        locale = defaultLocale.displayLanguage,
        okHttpClient = okHttpClient,
        logger = logger,
        json = json,
        isDebug = isDebug,
        bearerTokenLoader = { tokenManager.getBearerTokens() },
        refreshTokenLoader = { tokenManager.refreshBearerTokens() },
        clientConfig = {
            defaultRequest {
                // Set in defaultRequest, so every request from this client carries it unless the
                // request overrides it.
                header(HttpHeaders.AcceptLanguage, defaultLocale.toLanguageTag())
                // The value comes from the ApiToken-qualified string binding.
                header("Api-Token", apiToken)
            }
        }
    )


    /**
     * Both strings come from qualified bindings, so an unbound qualifier makes this singleton fail
     * to resolve.
     */
    @Single
    fun provideAuth0(
        @Auth0ClientId clientId: String,
        @Auth0Domain domain: String
    ): Auth0 {
        return Auth0.getInstance(clientId, domain)
    }

    /**
     * A single instance means every consumer of Storage reads and writes the same preferences.
     */
    @Single
    fun provideStorage(context: Context): Storage {
        return SharedPreferencesStorage(context)
    }

    /**
     * This depends on the Auth0 and Storage singletons above, so credentials are saved where the
     * rest of the graph reads them.
     */
    @Single
    fun provideSecureCredentialsManager(
        context: Context,
        auth0: Auth0,
        storage: Storage
    ): SecureCredentialsManager {
        return SecureCredentialsManager(context, auth0, storage)
    }

    /**
     * The prompt texts come from string resources. STRONG level with device credential fallback
     * lets the PIN, pattern or password stand in for a strong biometric.
     */
    @Single
    fun provideLocalAuthenticationOptions(context: Context): LocalAuthenticationOptions {
        return LocalAuthenticationOptions.Builder()
            .setTitle(context.getString(R.string.auth_biometric_title))
            .setDescription(context.getString(R.string.auth_biometric_description))
            .setAuthenticationLevel(AuthenticationLevel.STRONG)
            .setNegativeButtonText(context.getString(R.string.auth_biometric_negative_button))
            .setDeviceCredentialFallback(true)
            .build()
    }
}
