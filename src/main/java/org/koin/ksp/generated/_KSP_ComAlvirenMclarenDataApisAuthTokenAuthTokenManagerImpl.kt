/*
 * Records that AuthTokenManagerImpl is exposed as AuthTokenManager and is built from a secure
 * credentials manager and a logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The authorized feed HttpClient definition lists AuthTokenManager as a dependency, so that client
 * needs this definition to resolve.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.auth.token.AuthTokenManager"],
    dependencies = [
        "credentialsManager:com.auth0.android.authentication.storage.SecureCredentialsManager", "logger:com.alviren.mclaren.domain.logger.Logger",
    ],
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    value = "com.alviren.mclaren.data.apis.auth.token.AuthTokenManagerImpl",
)
class _KSP_ComAlvirenMclarenDataApisAuthTokenAuthTokenManagerImpl
