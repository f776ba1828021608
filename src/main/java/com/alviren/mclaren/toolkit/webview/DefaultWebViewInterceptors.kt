/*
 * Gathers the web view interceptors into one fixed list, built fresh per injection.
 */
package com.alviren.mclaren.toolkit.webview

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Factory

@Factory
class DefaultWebViewInterceptors(
    externalUrlInterceptor: ExternalUrlInterceptor,
) {
    /**
     * Made immutable so callers cannot add or remove interceptors.
     */
    val interceptors: ImmutableList<WebViewInterceptor> = listOf(
        externalUrlInterceptor,
    ).toImmutableList()
}
