/*
 * Records for Koin that provideFirebaseAnalyticsDispatcher builds a FirebaseAnalyticsDispatcher
 * from the Android Context.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The dispatcher bound here is the firebaseAnalytics input that provideBaseAnalytics lists.
 */
@MetaDefinition(value = "com.alviren.mclaren.analytics.provideFirebaseAnalyticsDispatcher", moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", dependencies = arrayOf("context:android.content.Context"), binds = arrayOf("com.alviren.mclaren.data.firebaseanalytics.FirebaseAnalyticsDispatcher"))
class _KSP_ComAlvirenMclarenAnalyticsProvideFirebaseAnalyticsDispatcher {
}
