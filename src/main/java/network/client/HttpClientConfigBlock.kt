package network.client

import com.alviren.mclaren.data.networking.config.BaseClientLogger
import com.alviren.mclaren.data.networking.plugins.RetryAfterPlugin
import com.alviren.mclaren.domain.logger.Logger
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.authProvider
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.path
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * A function type, so it can be passed wherever an OkHttp client config block is expected.
 * loadTokens is ignored when refreshTokens is null.
 */
class HttpClientConfigBlock(
    private val baseUrl: String,
    private val basePath: String,
    private val okHttpClient: OkHttpClient,
    private val logger: Logger,
    private val json: Json,
    private val expectSuccess: Boolean,
    private val enableCache: Boolean,
    private val enableTimeout: Boolean,
    private val enableRetryAfter: Boolean,
    private val enableLogging: Boolean,
    private val refreshTokens: (suspend () -> BearerTokens?)?,
    private val loadTokens: suspend () -> BearerTokens?,
    private val extraConfig: (HttpClientConfig<*>.() -> Unit)?
) : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(config: HttpClientConfig<OkHttpConfig>) {
        with(config) {

            // The qualified this is needed because the constructor parameter shadows the config
            // property.
            this.expectSuccess = this@HttpClientConfigBlock.expectSuccess

            defaultRequest {
                url {
                    // baseUrl is the whole configured URL (scheme, host, port), e.g. the loopback
                    // stand-in server.
                    takeFrom(baseUrl)
                    path(basePath)
                }
            }

            install(ContentNegotiation) { json(json) }

            if (enableCache) install(HttpCache)

            if (enableTimeout) {
                install(HttpTimeout) {
                    // All three limits are 30 seconds.
                    this.connectTimeoutMillis = 30_000
                    this.socketTimeoutMillis = 30_000
                    this.requestTimeoutMillis = 30_000
                }
            }

            if (enableRetryAfter) install(RetryAfterPlugin)

            install(Logging) {
                // Logging is always installed, and disabling it only drops the level to NONE.
                level = if (enableLogging) LogLevel.ALL else LogLevel.NONE
                logger = BaseClientLogger(this@HttpClientConfigBlock.logger)
            }

            // Authentication is only installed when a token refresh callback is supplied
            refreshTokens?.let { refresh ->
                // Ktor's bearer provider keeps the first tokens it loads for the client's lifetime,
                // so after a sign-out, a refused refresh or a new sign-in it would still send the
                // old session's access token. Dropping them before each request makes every
                // request carry the stored session's tokens. Installed before Auth, whose request
                // hook adds the header.
                install(ReloadBearerTokens)
                install(Auth) {
                    bearer {
                        loadTokens { this@HttpClientConfigBlock.loadTokens() }
                        // The wrapper drops RefreshTokensParams, so refresh never sees the failed
                        // response.
                        refreshTokens(refreshTokensBlock(refresh))
                    }
                }
            }

            engine {
                // Engine settings come from this client rather than from Ktor defaults.
                preconfigured = okHttpClient
            }

            // This runs last, so it can override anything set above.
            extraConfig?.invoke(this)
        }
    }
}

/** Clears the bearer provider's cached tokens before each request, so they are loaded afresh. */
private val ReloadBearerTokens = createClientPlugin("ReloadBearerTokens") {
    val httpClient = client
    onRequest { _, _ -> httpClient.authProvider<BearerAuthProvider>()?.clearToken() }
}
