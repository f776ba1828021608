/*
 * Names PreloadModule with id "lo20h0", the tag shared by its four definitions.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.alviren.mclaren.data.toolkit.preload.PreloadModule", id = "lo20h0")
class _KSP_ComAlvirenMclarenDataToolkitPreloadPreloadModule {}
