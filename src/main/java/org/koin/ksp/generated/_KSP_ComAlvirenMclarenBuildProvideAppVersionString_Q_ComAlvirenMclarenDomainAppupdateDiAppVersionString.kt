/*
 * Records for Koin that provideAppVersionString supplies a String and needs no dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Its AppVersionString qualifier separates it from the BuildConfigEnvironment String in the same
 * module.
 */
@MetaDefinition(value = "com.alviren.mclaren.build.provideAppVersionString", moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule", binds = arrayOf("kotlin.String"), qualifier = "com.alviren.mclaren.domain.appupdate.di.AppVersionString")
class _KSP_ComAlvirenMclarenBuildProvideAppVersionString_Q_ComAlvirenMclarenDomainAppupdateDiAppVersionString {
}
