/*
 * Picks and calls one AuthModule provider per instance, with the integer fixed at construction
 * choosing the branch. Each branch pulls that provider's arguments from the calling Koin Scope and
 * returns the result untyped. Some providers depend on values built by others: the kind 4 branch
 * needs an Auth0 and a Storage that the scope can resolve.
 */
package app.di2

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.storage.Storage
import com.alviren.mclaren.data.apis.auth.di.AuthModule
import com.alviren.mclaren.data.apis.auth.token.AuthTokenManager
import com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig
import com.alviren.mclaren.domain.logger.Logger
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin definition; kind selects which AuthModule provider is invoked.
class AuthModuleDefinition(
    val module: AuthModule,
    val kind: Int,
) : (Scope, ParametersHolder) -> Any? {
    /**
     * The return type is Any?, so the caller must know which kind it built this definition with to
     * cast the result correctly.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        when (kind) {
            0 ->
                with(scope) {
                    // Client id and domain are both Strings, so only their string qualifiers tell
                    // them apart; swapping the qualifiers would silently swap the arguments.
                    module.provideAuth0(
                        get<String>(StringQualifier("com.alviren.mclaren.data.apis.auth.di.Auth0ClientId")),
                        get<String>(StringQualifier("com.alviren.mclaren.data.apis.auth.di.Auth0Domain")),
                    )
                }
            1 ->
                with(scope) {
                    module.provideLocalAuthenticationOptions(
                        get<Context>(),
                    )
                }
            2 ->
                with(scope) {
                    // getAll gathers every Interceptor bound in the scope, so the provider
                    // receives an empty list when none are registered.
                    module.provideOkHttp(
                        getAll<Interceptor>(),
                    )
                }
            // Two Strings and an OkHttpClient are each chosen by qualifier, and named arguments
            // keep every value matched to its parameter.
            3 ->
                with(scope) {
                    // The fourth provider parameter is left at its default value.
                    module.provideProfileHttpClient(
                        apiConfig = get<ApiConfig>(),
                        apiToken = get<String>(StringQualifier("com.alviren.mclaren.data.apis.feed.di.ApiToken")),
                        isDebug = get<Boolean>(StringQualifier("com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild")),
                        tokenManager = get<AuthTokenManager>(),
                        okHttpClient = get<OkHttpClient>(StringQualifier("com.alviren.mclaren.data.apis.auth.di.ProfileOkHttpClient")),
                        json = get<Json>(),
                        logger = get<Logger>(),
                    )
                }
            4 ->
                with(scope) {
                    // The Auth0 and Storage come from the scope, such as those returned by the
                    // kind 0 and fallback branches.
                    module.provideSecureCredentialsManager(
                        get<Context>(),
                        get<Auth0>(),
                        get<Storage>(),
                    )
                }
            else ->
                with(scope) {
                    // Any kind other than 0 to 4, such as 5 or -1, ends up here and returns the
                    // storage provider's result.
                    module.provideStorage(
                        get<Context>(),
                    )
                }
        }
}
