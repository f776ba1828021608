/*
 * Binds AppLifecycleObserver to the domain LifecycleObserver type in the app module, with no
 * dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.domain.lifecycle.LifecycleObserver"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.lifecycle.AppLifecycleObserver")
class _KSP_ComAlvirenMclarenLifecycleAppLifecycleObserver
