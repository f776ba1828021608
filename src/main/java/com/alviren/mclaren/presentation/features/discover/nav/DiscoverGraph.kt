/*
 * Defines type-safe navigation routes for the discover feature, with a single destination
 * reachable by deep link.
 */
package com.alviren.mclaren.presentation.features.discover.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data object DiscoverGraph {

    @Serializable
    data object DiscoverDestination : DeepLink {

        /**
         * Appends /discover to the shared base.
         */
        override val uri: DeepLinkUri = DeepLinkUri("${AppDeepLinks.BASE}/discover")

    }

}
