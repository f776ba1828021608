/*
 * Registers two webview helper types with Koin as factories, so each request yields a new
 * instance. Only ExternalUrlInterceptor is bound to WebViewInterceptor, so a lookup by that
 * interface finds it and not DefaultWebViewInterceptors.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.toolkit.webview.DefaultWebViewInterceptors
import com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor
import com.alviren.mclaren.toolkit.webview.WebViewInterceptor
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

public val _defaultModule: Module
	get() = module { 
		defineComAlvirenMclarenToolkitWebviewDefaultWebViewInterceptors()
		defineComAlvirenMclarenToolkitWebviewExternalUrlInterceptor()
	}

public val defaultModule: Module
	get() = _defaultModule

public fun KoinApplication.defaultModule(): KoinApplication {
	return modules(defaultModule)
}
/**
* Definition : factory' of 'com.alviren.mclaren.toolkit.webview.DefaultWebViewInterceptors'
*/
@ExternalDefinition("com.alviren.mclaren.toolkit.webview")
public fun Module.defineComAlvirenMclarenToolkitWebviewDefaultWebViewInterceptors() {
	// With no bind, this type resolves only by its own class and is left out of any getAll of
	// WebViewInterceptor.
	factory<DefaultWebViewInterceptors>() { DefaultWebViewInterceptors() }
}
/**
* Definition : factory' of 'com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor'
*/
@ExternalDefinition("com.alviren.mclaren.toolkit.webview")
public fun Module.defineComAlvirenMclarenToolkitWebviewExternalUrlInterceptor() {
	// Resolvable by its own class and, through bind, as a WebViewInterceptor.
	factory<ExternalUrlInterceptor>() { ExternalUrlInterceptor() } bind(WebViewInterceptor::class)
}
