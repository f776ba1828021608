/*
 * Serializable type-safe navigation keys for the security feature: the graph route and its one
 * destination, which is also a deep link with its own URI.
 */
package com.alviren.mclaren.presentation.features.security.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data object SecurityGraph {

    @Serializable
    data object SecurityDestination : DeepLink {
        override val uri = DeepLinkUri("${AppDeepLinks.BASE}/security")
    }

}
