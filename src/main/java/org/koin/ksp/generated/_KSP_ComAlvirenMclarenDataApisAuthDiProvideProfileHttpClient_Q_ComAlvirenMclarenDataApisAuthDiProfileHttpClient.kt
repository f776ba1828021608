/*
 * Declares that provideProfileHttpClient supplies a Ktor HttpClient under the ProfileHttpClient
 * qualifier, the client that UserProfileDataSource requests.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Its inputs come from several places: apiToken reuses the ApiToken qualifier from the feed
 * package, isDebug a Boolean qualifier from the api config toolkit, and okHttpClient matches the
 * qualified provideOkHttp definition.
 */
@MetaDefinition(
  binds = ["io.ktor.client.HttpClient"],
  dependencies = ["apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig",
    "apiToken:kotlin.String_Q_ComAlvirenMclarenDataApisFeedDiApiToken",
    "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild",
    "tokenManager:com.alviren.mclaren.data.apis.auth.token.AuthTokenManager",
    "okHttpClient:okhttp3.OkHttpClient_Q_ComAlvirenMclarenDataApisAuthDiProfileOkHttpClient",
    "json:kotlinx.serialization.json.Json", "logger:com.alviren.mclaren.domain.logger.Logger"],
  moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
  qualifier = "com.alviren.mclaren.data.apis.auth.di.ProfileHttpClient",
  value = "com.alviren.mclaren.data.apis.auth.di.provideProfileHttpClient"
)
class _KSP_ComAlvirenMclarenDataApisAuthDiProvideProfileHttpClient_Q_ComAlvirenMclarenDataApisAuthDiProfileHttpClient
