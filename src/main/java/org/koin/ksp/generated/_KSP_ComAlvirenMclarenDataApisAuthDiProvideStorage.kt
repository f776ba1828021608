/*
 * Declares that provideStorage supplies the auth0 Storage in the auth module from a Context only.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.auth0.android.authentication.storage.Storage"],
  dependencies = ["context:android.content.Context"],
  moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
  value = "com.alviren.mclaren.data.apis.auth.di.provideStorage"
)
class _KSP_ComAlvirenMclarenDataApisAuthDiProvideStorage
