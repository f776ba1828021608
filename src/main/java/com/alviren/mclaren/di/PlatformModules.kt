package com.alviren.mclaren.di

import com.alviren.mclaren.analytics.AnalyticsModule
import com.alviren.mclaren.build.BuildInfoModule
import com.alviren.mclaren.coil.CoilModule
import com.alviren.mclaren.config.ConfigModule
import com.alviren.mclaren.device.DeviceInfoModule
import com.alviren.mclaren.presentation.feed.di.FeedModule
import com.alviren.mclaren.systemservices.SystemServicesModule
import org.koin.core.module.Module
import org.koin.ksp.generated.module

/**
 * AppModule's scan reaches every package under com.alviren.mclaren. AnalyticsModule also
 * appears in dataModules.
 */
val platformModules: List<Module> =
    listOf(
        AnalyticsModule().module,
        AppModule().module,
        BuildInfoModule().module,
        ConfigModule().module,
        CoilModule().module,
        DeviceInfoModule().module,
        FeedModule().module,
        SystemServicesModule().module,
    )
