/*
 * Records for Koin that provideIsDebug supplies a Boolean and needs no dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Consumers ask for it by the IsDebugBuild qualifier, not by the Boolean type alone.
 */
@MetaDefinition(value = "com.alviren.mclaren.build.provideIsDebug", moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule", binds = arrayOf("kotlin.Boolean"), qualifier = "com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild")
class _KSP_ComAlvirenMclarenBuildProvideIsDebug_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild {
}
