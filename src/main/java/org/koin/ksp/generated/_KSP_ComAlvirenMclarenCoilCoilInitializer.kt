/*
 * Records for Koin that CoilInitializer, in the app module, is built from a Coil ImageLoader and
 * bound as SelfInitializing, like the other initializers.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.alviren.mclaren.coil.CoilInitializer", moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", dependencies = arrayOf("imageLoader:coil3.ImageLoader"), binds = arrayOf("com.alviren.mclaren.startup.SelfInitializing"))
class _KSP_ComAlvirenMclarenCoilCoilInitializer {
}
