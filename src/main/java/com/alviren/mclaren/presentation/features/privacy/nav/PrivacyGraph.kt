/*
 * Type-safe navigation keys for the privacy graph. Its one destination is also a deep link, whose
 * URI appends /privacy to the app base.
 */
package com.alviren.mclaren.presentation.features.privacy.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data object PrivacyGraph {

    @Serializable
    data object PrivacyDestination : DeepLink {

        override val uri: DeepLinkUri = DeepLinkUri("${AppDeepLinks.BASE}/privacy")
    }
}
