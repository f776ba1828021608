/*
 * Declares that provideOkHttp supplies an OkHttpClient under the ProfileOkHttpClient qualifier.
 * Its interceptorSet uses the same qualifier, and provideProfileHttpClient requests this client by
 * it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["okhttp3.OkHttpClient"],
  dependencies = ["interceptorSet:okhttp3.Interceptor_Q_ComAlvirenMclarenDataApisAuthDiProfileOkHttpClient"],
  moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
  qualifier = "com.alviren.mclaren.data.apis.auth.di.ProfileOkHttpClient",
  value = "com.alviren.mclaren.data.apis.auth.di.provideOkHttp"
)
class _KSP_ComAlvirenMclarenDataApisAuthDiProvideOkHttp_Q_ComAlvirenMclarenDataApisAuthDiProfileOkHttpClient
