/*
 * Koin metadata for CoilImagePreloader in PreloadModule, bound to ImagePreloader. It needs a Coil
 * ImageLoader, an ImageRequest.Builder, a Logger and a CoroutineDispatcher.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The dispatcher entry ends in _Q_ plus a qualifier, so only the dispatcher defined under the
 * IODispatcher qualifier satisfies it.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.preload.CoilImagePreloader",
    moduleTagId = "lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule",
    dependencies = ["imageLoader:coil3.ImageLoader",
        "imageRequestBuilder:coil3.request.ImageRequest.Builder",
        "coroutineDispatcher:kotlinx.coroutines.CoroutineDispatcher_Q_ComAlvirenMclarenDiIODispatcher",
        "logger:com.alviren.mclaren.domain.logger.Logger"],
    binds = ["com.alviren.mclaren.data.toolkit.preload.ImagePreloader"])
class _KSP_ComAlvirenMclarenDataToolkitPreloadCoilImagePreloader {}
