/*
 * Declares serializable navigation destinations for the racing feature, each giving a deep-link
 * URI built from AppDeepLinks.BASE.
 */
package com.alviren.mclaren.presentation.features.racing.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data object RacingGraph {

    @Serializable
    data object RacingDestination : DeepLink {
        override val uri = DeepLinkUri(AppDeepLinks.BASE + "/racing")
    }

    @Serializable
    data object RacingDetailsDestination : DeepLink {
        /**
         * The braced details segment is a placeholder in the pattern, and this path ends in a
         * slash.
         */
        override val uri = DeepLinkUri(AppDeepLinks.BASE + "/racing/{details}/")
    }
}
