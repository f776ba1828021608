/*
 * Registers the default WebView interceptors in Koin.
 */
package com.alviren.mclaren.toolkit.webview

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The web views' default interceptors.
 */
val defaultInterceptorModule: Module = module {
    // A new instance per lookup, which can also be resolved as WebViewInterceptor.
    factory { ExternalUrlInterceptor(androidContext()) } bind WebViewInterceptor::class
    factory { DefaultWebViewInterceptors(get()) }
}
