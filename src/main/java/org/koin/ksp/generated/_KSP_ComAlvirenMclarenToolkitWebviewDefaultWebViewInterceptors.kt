/*
 * Koin metadata for the default web view interceptors in the default module, built from the
 * ExternalUrlInterceptor declared in the next file.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.toolkit.webview.DefaultWebViewInterceptors", moduleTagId="g9ryox:DefaultModule", dependencies=["externalUrlInterceptor:com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor"])
internal class _KSP_ComAlvirenMclarenToolkitWebviewDefaultWebViewInterceptors
