package com.alviren.mclaren.build

import com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild
import com.alviren.mclaren.domain.appupdate.di.AppVersionCode
import com.alviren.mclaren.domain.appupdate.di.AppVersionString
import org.koin.core.annotation.Single

/**
 * Collects the qualified values that BuildInfoModule provides.
 */
@Single(binds = [BuildInfoProvider::class])
class BuildInfoProviderImpl(
    @param:AppVersionCode override val versionCode: Int,
    @param:AppVersionString override val versionName: String,
    @param:IsDebugBuild override val isDebug: Boolean,
) : BuildInfoProvider
