/*
 * Binds Auth0DataSourceImpl to AuthDataSource in the auth module. It draws on the Auth0 client,
 * the SecureCredentialsManager and the claim extractor defined in this module, plus an activity
 * provider, a logger and a password-state updater.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * scheme and audience are both plain Strings, so only their qualifiers after _Q_ keep them from
 * resolving to the same value.
 */
@MetaDefinition(
  binds = ["com.alviren.mclaren.data.apis.auth.datasource.AuthDataSource"],
  dependencies = ["auth0:com.auth0.android.Auth0",
    "credentialsManager:com.auth0.android.authentication.storage.SecureCredentialsManager",
    "activityProvider:com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider",
    "logger:com.alviren.mclaren.domain.logger.Logger",
    "scheme:kotlin.String_Q_ComAlvirenMclarenDataApisAuthDiAuth0Scheme",
    "audience:kotlin.String_Q_ComAlvirenMclarenDataApisAuthDiAuth0Audience",
    "auth0ClaimExtractor:com.alviren.mclaren.data.apis.auth.helper.Auth0ClaimExtractor",
    "userHasResettablePasswordUpdater:com.alviren.mclaren.data.apis.auth.usecase.HasResettablePasswordUpdater"],
  moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
  value = "com.alviren.mclaren.data.apis.auth.datasource.Auth0DataSourceImpl"
)
class _KSP_ComAlvirenMclarenDataApisAuthDatasourceAuth0DataSourceImpl
