/*
 * Declares that the function provideAuth0 supplies the Auth0 client in the auth module; clientId
 * and domain are Strings told apart by their qualifiers.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.auth0.android.Auth0"],
  dependencies = ["clientId:kotlin.String_Q_ComAlvirenMclarenDataApisAuthDiAuth0ClientId",
    "domain:kotlin.String_Q_ComAlvirenMclarenDataApisAuthDiAuth0Domain"],
  moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
  value = "com.alviren.mclaren.data.apis.auth.di.provideAuth0"
)
class _KSP_ComAlvirenMclarenDataApisAuthDiProvideAuth0
