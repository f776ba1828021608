/*
 * Declares the serializable home navigation graph and its two destinations, each exposing a deep
 * link URI built from the app's base link.
 */
package com.alviren.mclaren.presentation.features.home.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
internal data object HomeGraph {

  @Serializable
  internal data object HomeDestination : DeepLink {
    val homeUri = AppDeepLinks.BASE + "/home"

    override val uri: DeepLinkUri = DeepLinkUri(homeUri)
  }

  @Serializable
  internal data object VideoDestination : DeepLink {
    /**
     * The braces are kept as written, so this URI holds a placeholder rather than a specific video
     * id.
     */
    val videoUri = AppDeepLinks.BASE + "/video/{videoId}"

    override val uri: DeepLinkUri = DeepLinkUri(videoUri)
  }
}
