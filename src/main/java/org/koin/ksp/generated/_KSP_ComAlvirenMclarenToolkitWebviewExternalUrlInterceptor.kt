/*
 * Koin metadata that binds the external URL interceptor as a WebViewInterceptor in the default
 * module, with an Android Context as its dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor", binds=["com.alviren.mclaren.toolkit.webview.WebViewInterceptor"], moduleTagId="g9ryox:DefaultModule", dependencies=["context:android.content.Context"])
internal class _KSP_ComAlvirenMclarenToolkitWebviewExternalUrlInterceptor
