/*
 * Registers UserProfileDataSource under its own type in the auth module, injecting the HttpClient
 * qualified as ProfileHttpClient.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  dependencies = ["httpClient:io.ktor.client.HttpClient_Q_ComAlvirenMclarenDataApisAuthDiProfileHttpClient"],
  moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
  value = "com.alviren.mclaren.data.apis.auth.datasource.UserProfileDataSource"
)
class _KSP_ComAlvirenMclarenDataApisAuthDatasourceUserProfileDataSource
