/*
 * Records for Koin that BloomreachInitializer, in the app module, is built from a
 * BloomreachSdkInitializer and bound as SelfInitializing.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.alviren.mclaren.bloomreach.BloomreachInitializer", moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", dependencies = arrayOf("sdkInitializer:com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer"), binds = arrayOf("com.alviren.mclaren.startup.SelfInitializing"))
class _KSP_ComAlvirenMclarenBloomreachBloomreachInitializer {
}
