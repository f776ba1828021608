/*
 * Supplies config values from ConfigModule through a Koin definition function of type (Scope,
 * ParametersHolder) -> Any?, with one instance per value chosen by a fixed caseIndex. Each invoke
 * resolves the ConfigRepository from the calling scope and hands it to the provide method for that
 * index. The parameters holder is never read. The return type is Any?, so the type expected for
 * each index is not checked here.
 */
package app.di2

import com.alviren.mclaren.config.ConfigModule
import com.alviren.mclaren.config.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for single definitions in ConfigModule that provide value-class config values.
 *
 * Supported cases:
 * - caseIndex 0: provideBloomreachAppId
 * - caseIndex 1: provideBloomreachAuthorizationToken
 * - caseIndex 2: provideBloomreachBaseUrl
 * - caseIndex 3: provideBloomreachProjectToken
 * - caseIndex 4: provideOneTrustAppId
 * - caseIndex 5: provideOneTrustCdnLocation
 * - caseIndex 6: provideShopEnvUrl
 * - caseIndex 7: provideShopQueryParams
 * - caseIndex 8: provideWebEnvUrl
 * - any other caseIndex: provideAppLinkScheme
 */
class ConfigIdFactory(
    private val configModule: ConfigModule,
    private val caseIndex: Int
) : (Scope, ParametersHolder) -> Any? {
    /**
     * Resolves the repository on every call instead of storing it, so the factory holds only its
     * two constructor fields and can be built before the repository is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (caseIndex) {
            0 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideBloomreachAppId(repository)
            }
            1 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideBloomreachAuthorizationToken(repository)
            }
            2 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideBloomreachBaseUrl(repository)
            }
            3 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideBloomreachProjectToken(repository)
            }
            4 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideOneTrustAppId(repository)
            }
            5 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideOneTrustCdnLocation(repository)
            }
            6 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideShopEnvUrl(repository)
            }
            7 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideShopQueryParams(repository)
            }
            8 -> {
                val repository = scope.get<ConfigRepository>()
                configModule.provideWebEnvUrl(repository)
            }
            else ->{
                // Any index other than 0 through 8, negatives included, lands here and yields the
                // app link scheme instead of failing.
                val repository = scope.get<ConfigRepository>()
                configModule.provideAppLinkScheme(repository)
            }

        }
    }
}
