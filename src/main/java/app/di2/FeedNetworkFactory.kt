/*
 * Builds the feed HTTP clients from FeedNetworkModule as a Koin definition function, with
 * caseIndex choosing the authorized client, the plain feed client or the base OkHttp client. The
 * first two pull their debug flag, token and OkHttp client from the scope by string qualifiers.
 * The third gathers all registered interceptors.
 */
package app.di2

import com.alviren.mclaren.data.apis.auth.token.AuthTokenManager
import com.alviren.mclaren.data.apis.feed.di.FeedNetworkModule
import com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig
import com.alviren.mclaren.domain.logger.Logger
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class FeedNetworkFactory(private val feedNetworkModule: FeedNetworkModule, private val caseIndex: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (caseIndex) {
            0 -> {
                val apiConfig = scope.get<ApiConfig>()
                // Qualified lookups only match definitions registered under exactly the same
                // string, so renaming either side breaks resolution when this runs.
                val isDebugBuild = scope.get<Boolean>(StringQualifier("com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild"))
                val apiToken = scope.get<String>(StringQualifier("com.alviren.mclaren.data.apis.feed.di.ApiToken"))
                val okHttpClient = scope.get<OkHttpClient>(StringQualifier("com.alviren.mclaren.data.apis.feed.di.FeedOkHttpClient"))
                val authenticator = scope.get<AuthTokenManager>()
                val logger = scope.get<Logger>()
                feedNetworkModule.provideAuthorizedHttpClient(apiConfig, isDebugBuild, apiToken, okHttpClient, authenticator, logger, scope.get<Json>())
            }
            // Takes the same dependencies as index 0 except the AuthTokenManager, and passes
            // apiToken before isDebugBuild to follow this method's positional parameter order.
            1 -> {
                val apiConfig = scope.get<ApiConfig>()
                val apiToken = scope.get<String>(StringQualifier("com.alviren.mclaren.data.apis.feed.di.ApiToken"))
                val isDebugBuild = scope.get<Boolean>(StringQualifier("com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild"))
                val okHttpClient = scope.get<OkHttpClient>(StringQualifier("com.alviren.mclaren.data.apis.feed.di.FeedOkHttpClient"))
                // The fourth parameter keeps its default value
                feedNetworkModule.provideFeedHttpClient(apiConfig, apiToken, isDebugBuild, okHttpClient = okHttpClient, json = scope.get<Json>(), logger = scope.get<Logger>())
            }
            else ->{
                // Collects every Interceptor visible to the scope into a list, which is empty
                // rather than an error when none is registered.
                val interceptors = scope.getAll<Interceptor>(Interceptor::class)
                feedNetworkModule.provideOkHttp(interceptors)
            }

        }
    }
}
