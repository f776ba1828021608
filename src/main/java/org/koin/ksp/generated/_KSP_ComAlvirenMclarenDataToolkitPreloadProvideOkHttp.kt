/*
 * Koin metadata for provideOkHttp, which takes an Interceptor under the parameter name
 * interceptorSet. It is bound as the OkHttpClient that provideHttpClient needs.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.preload.provideOkHttp",
    moduleTagId = "lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule",
    dependencies = ["interceptorSet:okhttp3.Interceptor"],
    binds = ["okhttp3.OkHttpClient"])
class _KSP_ComAlvirenMclarenDataToolkitPreloadProvideOkHttp {}
