/*
 * Serializable navigation keys for the notifications graph, whose single destination also serves
 * as a deep link target.
 */
package com.alviren.mclaren.presentation.features.notifications.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data object NotificationsGraph {
    @Serializable
    data object NotificationsDestination: DeepLink {
        /**
         * The path is appended to the shared AppDeepLinks base.
         */
        override val uri = DeepLinkUri("${AppDeepLinks.BASE}/notifications")
    }
}
