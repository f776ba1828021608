/*
 * Wires the three analytics interfaces to NoOpAnalyticsManager in one Koin module, which callers
 * reach through AnalyticsModule's `module` property.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.analytics.AnalyticsModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * There are three separate singleOf definitions, one per interface, and bind adds each interface
 * as a lookup type next to the class itself. As a result, AnalyticsManager, ActionTrackingManager
 * and ScreenTrackingManager each resolve to a NoOpAnalyticsManager.
 */
val com_alviren_mclaren_analytics_AnalyticsModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.analytics.noop.NoOpAnalyticsManager) bind com.alviren.mclaren.analytics.AnalyticsManager::class; singleOf(::com.alviren.mclaren.analytics.noop.NoOpAnalyticsManager) bind com.alviren.mclaren.analytics.ActionTrackingManager::class; singleOf(::com.alviren.mclaren.analytics.noop.NoOpAnalyticsManager) bind com.alviren.mclaren.analytics.ScreenTrackingManager::class }

// module AnalyticsModule
val AnalyticsModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_analytics_AnalyticsModule
