/*
 * Routes an incoming deep-link string after making sure the Home graph is on the back stack. It
 * asks the parser for a known DeepLink, then runs the handler registered for that link. If parsing
 * fails, no handler is registered, or the handler returns false, the raw string is wrapped in an
 * ad hoc DeepLink and handed to the Navigator.
 */
package com.alviren.mclaren.main.nav.deeplink

import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.main.nav.deeplink.handlers.DeepLinkHandler
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.toolkit.navigation.navigator.impl.Navigator
import org.koin.core.annotation.Single

@Single(
    binds =
        [
            DeepLinkDispatcher::class,
        ],
)
class DeepLinkDispatcherImpl(
    private val parser: DeepLinkParser,
    private val logger: Logger,
    handlers: List<DeepLinkHandler>,
) : DeepLinkDispatcher {
    companion object {
        @Deprecated("Use className extension")
        const val TAG = "DeepLinkDispatcherImpl"
    }

    /**
     * Built once from the injected handlers; if two handlers claim the same link, toMap keeps the
     * later one. Lookups match because the parser returns these same link objects.
     */
    private val handlerByLink = handlers.flatMap { handler -> handler.deepLinks.map { deepLink -> deepLink to handler } }.toMap()

    private suspend fun routeToHandler(uriString: String): Boolean {
        val deepLink = parser.parse(uriString)
        if (deepLink == null) {
            logger.d("$TAG - parsing failed for $uriString")
            return false
        }

        val handler = handlerByLink[deepLink]
        if (handler == null) {
            logger.d("$TAG - No handler registered to handle $uriString")
            return false
        }

        return handler.handle()
    }

    override suspend fun dispatch(
        uriString: String?,
        backStackEntryList: List<NavBackStackEntry>,
    ) {
        if (uriString.isNullOrBlank()) {
            return
        }

        // Make sure Home is in the back stack before routing the deep link
        val homeRoute = HomeGraph::class.qualifiedName
        if (homeRoute != null) {
            // Substring match, so any destination whose route contains HomeGraph's qualified name
            // counts as Home.
            val isOnHome = backStackEntryList.any { backStackEntry -> backStackEntry.destination.route?.contains(homeRoute) == true }
            if (!isOnHome) {
                logger.d("EnsureHomeAndRouteDeeplink: Navigating to Home First.")
                Navigator.navigate(destination = HomeGraph)
            }
        }

        // False means parse failure, no registered handler, or a handler declining the link; each
        // case falls back to navigating by the raw URI.
        val isHandlerExists = routeToHandler(uriString)
        if (!isHandlerExists) {
            val deepLink =
                object : DeepLink {
                    override val uri: DeepLinkUri
                        get() = DeepLinkUri(uriString)
                }

            Navigator.navigate(deepLink)
        }
    }
}
