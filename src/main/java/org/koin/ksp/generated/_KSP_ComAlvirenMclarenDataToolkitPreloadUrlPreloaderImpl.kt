/*
 * Declares UrlPreloaderImpl, bound to UrlPreloader. Its only dependency is the HttpClient
 * qualified by PreloadHttpClient, which provideHttpClient supplies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.preload.UrlPreloaderImpl",
    moduleTagId = "lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule",
    dependencies = ["httpClient:io.ktor.client.HttpClient_Q_ComAlvirenMclarenDataToolkitPreloadPreloadHttpClient"],
    binds = ["com.alviren.mclaren.data.toolkit.preload.UrlPreloader"])
class _KSP_ComAlvirenMclarenDataToolkitPreloadUrlPreloaderImpl {}
