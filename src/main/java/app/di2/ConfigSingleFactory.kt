/*
 * Supplies config values from ConfigModule through a Koin definition function of type (Scope,
 * ParametersHolder) -> Any?, with the provide method picked by a caseIndex fixed at construction.
 * On each invoke, the matching branch looks up ConfigRepository in the given scope and passes it
 * on, except index 9, whose provide method takes no arguments. The parameters holder is ignored.
 * Because the result is an untyped Any?, pairing each index with its expected type is left to
 * whoever registers the instance.
 */
package app.di2

import com.alviren.mclaren.config.ConfigModule
import com.alviren.mclaren.config.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for single definitions in ConfigModule.
 *
 * Supported cases:
 * - caseIndex 0: provideApiToken
 * - caseIndex 1: provideArticleApiToken
 * - caseIndex 2: provideArticleBaseUrl
 * - caseIndex 3: provideAuth0Audience
 * - caseIndex 4: provideAuth0ClientId
 * - caseIndex 5: provideAuth0Domain
 * - caseIndex 6: provideAuth0Scheme
 * - caseIndex 7: provideBloomreachAutomaticSessionTracking
 * - caseIndex 8: provideAccountId
 * - caseIndex 9: provideBloomreachNotificationConfig
 * - caseIndex 10: provideBloomreachPushSelfCheck
 * - caseIndex 11: provideEvratoProjectId
 * - caseIndex 12: provideEvratoStaticHost
 * - caseIndex 13: providePolicyKey
 * - caseIndex 14: provideShopBasicAuthCredentials
 * - caseIndex 15: provideWebAppBasicAuthCredentials
 * - any other caseIndex: provideApiConfig
 */
class ConfigSingleFactory(
    private val configModule: ConfigModule,
    private val caseIndex: Int
) : (Scope, ParametersHolder) -> Any? {
    /**
     * Only reads from the scope, so each call on one instance repeats the lookup and the provide
     * call. Whether the value ends up shared depends on how the definition is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Indexes map one to one onto branches, so a factory built with caseIndex 14, for example,
        // returns provideShopBasicAuthCredentials(repository).
        return when (caseIndex) {
            0 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideApiToken(repository)
            }
            1 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideArticleApiToken(repository)
            }
            2 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideArticleBaseUrl(repository)
            }
            3 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideAuth0Audience(repository)
            }
            4 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideAuth0ClientId(repository)
            }
            5 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideAuth0Domain(repository)
            }
            6 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideAuth0Scheme(repository)
            }
            7 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideBloomreachAutomaticSessionTracking(repository)
            }
            8 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideAccountId(repository)
            }
            9 -> {
                // No repository lookup happens here, so this branch still works when the scope has
                // no ConfigRepository.
                configModule.provideBloomreachNotificationConfig()
            }
            10 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideBloomreachPushSelfCheck(repository)
            }
            11 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideEvratoProjectId(repository)
            }
            12 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideEvratoStaticHost(repository)
            }
            13 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.providePolicyKey(repository)
            }
            14 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideShopBasicAuthCredentials(repository)
            }
            15 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideWebAppBasicAuthCredentials(repository)
            }
            else -> {
                // Reached for any index above 15 or below 0, so an out-of-range index silently
                // gives the API config rather than an error.
                val repository = scope.get<ConfigRepository>()
                configModule.provideApiConfig(repository)
            }
        }
    }
}
