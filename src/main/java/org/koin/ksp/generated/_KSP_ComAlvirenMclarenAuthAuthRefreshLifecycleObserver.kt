/*
 * Records for Koin that AuthRefreshLifecycleObserver, in the app module, is a
 * DefaultLifecycleObserver built from a RefreshSessionUseCase and a CoroutineScope.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The scope it receives is the one qualified as ApplicationScope, after _Q_, and not any
 * unqualified CoroutineScope.
 */
@MetaDefinition(value = "com.alviren.mclaren.auth.AuthRefreshLifecycleObserver", moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", dependencies = arrayOf("refreshSessionUseCase:com.alviren.mclaren.domain.auth.usecase.RefreshSessionUseCase", "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"), binds = arrayOf("androidx.lifecycle.DefaultLifecycleObserver"))
class _KSP_ComAlvirenMclarenAuthAuthRefreshLifecycleObserver {
}
