/*
 * Creates the WebView pool singleton at app startup, passing a Logger from Koin's root scope when
 * one can be resolved. Token is only a marker result, and the empty dependency list means no other
 * initializer must run first.
 */
package com.alviren.mclaren.toolkit.webview.internal

import android.content.Context
import androidx.startup.Initializer
import com.alviren.mclaren.domain.logger.Logger
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

@OptIn(KoinInternalApi::class)
class WebViewPoolManagerInitializer : Initializer<WebViewPoolManagerInitializer.Token> {

    object Token

    override fun create(context: Context): Token {
        // If Koin is not started or has no Logger, get throws and the manager is created without
        // logging.
        val logger = runCatching {
            GlobalContext.get().scopeRegistry.rootScope
                .get<Logger>(null, null)
        }.getOrNull()

        WebViewPoolManager.initialize(logger = logger)
        return Token
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
