/*
 * Type-safe navigation routes for the club feature; ClubDestination also carries a deep link URI
 * built from the app's base deep link plus "/club".
 */
package com.alviren.mclaren.presentation.features.club.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data object ClubGraph {
    @Serializable
    data object ClubDestination : DeepLink {
        override val uri: DeepLinkUri = DeepLinkUri("${AppDeepLinks.BASE}/club")
    }
}
