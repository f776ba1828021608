/*
 * Registers ExternalUrlInterceptor in DefaultModule as the WebViewInterceptor, with the Android
 * Context as its one injected parameter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["com.alviren.mclaren.toolkit.webview.WebViewInterceptor"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor",
    dependencies = ["context:android.content.Context"]
)
val _KSP_ComAlvirenMclarenToolkitWebviewWebViewInterceptor = Unit
