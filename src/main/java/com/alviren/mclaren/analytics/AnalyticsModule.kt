/*
 * Declares the Koin singletons that assemble analytics: a base Analytics holding the local,
 * Firebase and Bloomreach dispatchers, the in-memory log handed to the local dispatcher, and a
 * consent Boolean flow derived from the consent state. Unqualified Analytics requests get the base
 * instance, while AnalyticsDispatcher requests receive ConsentAwareAnalytics resolved from the
 * graph.
 */
package com.alviren.mclaren.analytics

import android.content.Context
import com.alviren.maclaren.domain.datetime.TimeProvider
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.data.firebaseanalytics.FirebaseAnalyticsDispatcher
import com.alviren.mclaren.data.localanalytics.InMemoryAnalyticsLog
import com.alviren.mclaren.data.localanalytics.LocalAnalyticsDispatcher
import com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.AnalyticsDispatcher
import com.alviren.mclaren.domain.analytics.ConsentAwareAnalytics
import com.alviren.mclaren.domain.analytics.di.AnalyticsConsentFlow
import com.alviren.mclaren.domain.analytics.di.BaseAnalytics
import com.alviren.mclaren.domain.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
@ComponentScan
class AnalyticsModule {
	@Single
	@BaseAnalytics
	fun provideBaseAnalytics(
		localAnalytics: LocalAnalyticsDispatcher,
		firebaseAnalytics: FirebaseAnalyticsDispatcher,
		bloomreachAnalytics: BloomreachAnalytics,
	): Analytics = Analytics(
		listOf(
			localAnalytics,
			firebaseAnalytics,
			bloomreachAnalytics,
		),
	)

	@Single
	fun provideInMemoryAnalyticsLog(
		timeProvider: TimeProvider,
	): InMemoryAnalyticsLog {
		return InMemoryAnalyticsLog(timeProvider)
	}

	@Single
	fun provideLocalAnalyticsDispatcher(
		logger: Logger,
		logStore: InMemoryAnalyticsLog,
	): LocalAnalyticsDispatcher {
		return LocalAnalyticsDispatcher(logger, logStore)
	}

	/**
	 * Each consent state emission is mapped to canTrackAnalytics(), and every injector shares this
	 * one cold Flow instance.
	 */
	@Single
	@AnalyticsConsentFlow
	fun provideAnalyticsConsentFlow(consentDataSource: ConsentDataSource): Flow<Boolean> = consentDataSource
		.consentState
		.map { it.canTrackAnalytics() }

	@Single
	fun provideFirebaseAnalyticsDispatcher(
		context: Context,
	): FirebaseAnalyticsDispatcher {
		return FirebaseAnalyticsDispatcher(context)
	}

	@Single
	fun provideAnalytics(@BaseAnalytics baseAnalytics: Analytics): Analytics = baseAnalytics

	@Single
	fun provideAnalyticsDispatcher(consentAwareAnalytics: ConsentAwareAnalytics): AnalyticsDispatcher =
		consentAwareAnalytics
}
