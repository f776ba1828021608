/*
 * Koin metadata for the startup provider in the app module. It depends on SelfInitializing
 * instances passed under the name selfInitializingDependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.startup.SelfInitializingProvider", moduleTagId="6tpfcc:ComAlvirenMclarenDiAppModule", dependencies=["selfInitializingDependencies:com.alviren.mclaren.startup.SelfInitializing"])
internal class _KSP_ComAlvirenMclarenStartupSelfInitializingProvider
