/*
 * Records for Koin that provideAppVersionCode supplies an Int and needs no dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The AppVersionCode qualifier is what tells this Int apart from any other Int binding.
 */
@MetaDefinition(value = "com.alviren.mclaren.build.provideAppVersionCode", moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule", binds = arrayOf("kotlin.Int"), qualifier = "com.alviren.mclaren.domain.appupdate.di.AppVersionCode")
class _KSP_ComAlvirenMclarenBuildProvideAppVersionCode_Q_ComAlvirenMclarenDomainAppupdateDiAppVersionCode {
}
