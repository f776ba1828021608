/*
 * Records for Koin that provideBuildConfigEnvironment supplies a String and needs nothing else.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Without the BuildConfigEnvironment qualifier, this would share the kotlin.String type with
 * provideAppVersionString.
 */
@MetaDefinition(value = "com.alviren.mclaren.build.provideBuildConfigEnvironment", moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule", binds = arrayOf("kotlin.String"), qualifier = "com.alviren.mclaren.build.BuildConfigEnvironment")
class _KSP_ComAlvirenMclarenBuildProvideBuildConfigEnvironment_Q_ComAlvirenMclarenBuildBuildConfigEnvironment {
}
