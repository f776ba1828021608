/*
 * Declares the serializable navigation keys for the settings graph. Its one destination also
 * serves as a deep link.
 */
package com.alviren.mclaren.presentation.features.settings.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data object SettingsGraph {
    @Serializable
    data object SettingsDestination : DeepLink {
        /**
         * The URI pattern ends with a {pageId} placeholder after the settings path.
         */
        override val uri: DeepLinkUri = DeepLinkUri("${AppDeepLinks.BASE}/settings/{pageId}")
    }
}
