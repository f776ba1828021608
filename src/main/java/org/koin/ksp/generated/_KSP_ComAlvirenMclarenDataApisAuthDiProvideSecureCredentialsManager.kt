/*
 * Declares that provideSecureCredentialsManager builds the SecureCredentialsManager from a Context
 * and from the Auth0 and Storage values that provideAuth0 and provideStorage supply in this
 * module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.auth0.android.authentication.storage.SecureCredentialsManager"],
  dependencies = ["context:android.content.Context",
    "auth0:com.auth0.android.Auth0", "storage:com.auth0.android.authentication.storage.Storage"],
  moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
  value = "com.alviren.mclaren.data.apis.auth.di.provideSecureCredentialsManager"
)
class _KSP_ComAlvirenMclarenDataApisAuthDiProvideSecureCredentialsManager
