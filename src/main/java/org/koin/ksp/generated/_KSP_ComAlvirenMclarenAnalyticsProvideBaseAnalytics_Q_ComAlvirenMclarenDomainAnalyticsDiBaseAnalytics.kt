/*
 * Records for Koin that provideBaseAnalytics takes three inputs, the local dispatcher, the
 * Firebase dispatcher and BloomreachAnalytics, and exposes them as one Analytics.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The BaseAnalytics qualifier keeps this Analytics apart from the unqualified one that
 * provideAnalytics binds. provideAnalytics asks for this one by that qualifier, so dropping the
 * qualifier on either side breaks that lookup.
 */
@MetaDefinition(value = "com.alviren.mclaren.analytics.provideBaseAnalytics", moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", dependencies = arrayOf("localAnalytics:com.alviren.mclaren.data.localanalytics.LocalAnalyticsDispatcher", "firebaseAnalytics:com.alviren.mclaren.data.firebaseanalytics.FirebaseAnalyticsDispatcher", "bloomreachAnalytics:com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics"), binds = arrayOf("com.alviren.mclaren.domain.analytics.Analytics"), qualifier = "com.alviren.mclaren.domain.analytics.di.BaseAnalytics")
class _KSP_ComAlvirenMclarenAnalyticsProvideBaseAnalytics_Q_ComAlvirenMclarenDomainAnalyticsDiBaseAnalytics {
}
