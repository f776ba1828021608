/*
 * Boots the app process by starting Koin with all module groups, then copying the deep-link scheme
 * from the root scope into AppDeepLinks. It then forces creation of SelfInitializingProvider and
 * registers the WebView pool, auth refresh and analytics observers on the process lifecycle. Koin
 * must be started first, since every lookup that follows resolves from the global container.
 */
package com.alviren.mclaren.application

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.alviren.mclaren.analytics.AnalyticsLifecycleObserver
import com.alviren.mclaren.auth.AuthRefreshLifecycleObserver
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.di.dataModules
import com.alviren.mclaren.di.domainModules
import com.alviren.mclaren.di.featureModules
import com.alviren.mclaren.di.platformModules
import com.alviren.mclaren.di.presentationModules
import com.alviren.mclaren.startup.SelfInitializingProvider
import com.alviren.mclaren.toolkit.webview.internal.WebViewPoolManager
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

@OptIn(KoinInternalApi::class)
class MclarenApplication : Application() {

	/**
	 * Resolved lazily because Koin has not started when the Application is constructed; the first
	 * read in onCreate comes after startKoin.
	 */
	private val selfInitializingProvider by lazy {
		getKoinScope().get<SelfInitializingProvider>()
	}

	override fun onCreate() {
		super.onCreate()

		startKoin {
			androidContext(this@MclarenApplication)
			modules(platformModules + dataModules + domainModules + presentationModules + featureModules)
		}

		val scheme = GlobalContext.get().scopeRegistry.rootScope.get<AppDeepLinkScheme>().value
		AppDeepLinks.setScheme(scheme)

		// Trigger eager creation of the SelfInitializingProvider
		selfInitializingProvider

		// Initialize WebView pool manager
		val webViewPoolManager = WebViewPoolManager.initialize()
		// Register for app foreground/background events
		ProcessLifecycleOwner.get().lifecycle.addObserver(webViewPoolManager)

		// Turn on automatic auth refresh
		val authRefreshLifecycleObserver by lazy { getKoinScope().get<AuthRefreshLifecycleObserver>() }
		// Passing the lazy delegate reads it at once, so this observer and the analytics one below
		// are resolved immediately rather than deferred.
		ProcessLifecycleOwner.get().lifecycle.addObserver(authRefreshLifecycleObserver)

		val analyticsLifecycleObserver by lazy { getKoinScope().get<AnalyticsLifecycleObserver>() }
		ProcessLifecycleOwner.get().lifecycle.addObserver(analyticsLifecycleObserver)
	}
}
