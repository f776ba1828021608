/*
 * Declares that the function provideLocalAuthenticationOptions supplies LocalAuthenticationOptions
 * in the auth module, taking only an Android Context.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.auth0.android.authentication.storage.LocalAuthenticationOptions"],
  dependencies = ["context:android.content.Context"],
  moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
  value = "com.alviren.mclaren.data.apis.auth.di.provideLocalAuthenticationOptions"
)
class _KSP_ComAlvirenMclarenDataApisAuthDiProvideLocalAuthenticationOptions
