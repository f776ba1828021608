/*
 * Tells Koin that the provideAnalytics function, in AnalyticsModule, builds the Analytics that
 * callers inject without a qualifier.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Its one dependency is Analytics with the BaseAnalytics qualifier, which is the part written
 * after _Q_. It therefore takes the instance that provideBaseAnalytics binds under that qualifier,
 * not the unqualified Analytics it binds itself.
 */
@MetaDefinition(value = "com.alviren.mclaren.analytics.provideAnalytics", moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", dependencies = arrayOf("baseAnalytics:com.alviren.mclaren.domain.analytics.Analytics_Q_ComAlvirenMclarenDomainAnalyticsDiBaseAnalytics"), binds = arrayOf("com.alviren.mclaren.domain.analytics.Analytics"))
class _KSP_ComAlvirenMclarenAnalyticsProvideAnalytics {
}
