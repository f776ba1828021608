/*
 * Records for Koin that BloomreachAnalyticsImpl, in BloomreachModule, is built from an SDK
 * initializer, a Logger and an EventDispatcher.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * A single implementation is exposed under three types: BloomreachAnalytics, AnalyticsDispatcher
 * and LifecycleAwareAnalytics. Two of these match the dependency types that provideBaseAnalytics
 * and AnalyticsLifecycleObserver list.
 */
@MetaDefinition(value = "com.alviren.mclaren.bloomreach.impl.BloomreachAnalyticsImpl", moduleTagId = "8070fn:ComAlvirenMclarenBloomreachImplDiBloomreachModule", dependencies = arrayOf("sdkInitializer:com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer", "logger:com.alviren.mclaren.domain.logger.Logger", "eventDispatcher:com.alviren.mclaren.domain.analytics.EventDispatcher"), binds = arrayOf("com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics", "com.alviren.mclaren.domain.analytics.AnalyticsDispatcher", "com.alviren.mclaren.domain.analytics.LifecycleAwareAnalytics"))
class _KSP_ComAlvirenMclarenBloomreachImplBloomreachAnalyticsImpl {
}
