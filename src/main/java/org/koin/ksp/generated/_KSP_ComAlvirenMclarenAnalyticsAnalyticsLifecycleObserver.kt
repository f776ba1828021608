/*
 * Records for Koin that AnalyticsLifecycleObserver belongs to the app module, is built from one
 * LifecycleAwareAnalytics and is bound as a DefaultLifecycleObserver.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.alviren.mclaren.analytics.AnalyticsLifecycleObserver", moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", dependencies = arrayOf("lifecycleAwareAnalytics:com.alviren.mclaren.domain.analytics.LifecycleAwareAnalytics"), binds = arrayOf("androidx.lifecycle.DefaultLifecycleObserver"))
class _KSP_ComAlvirenMclarenAnalyticsAnalyticsLifecycleObserver {
}
