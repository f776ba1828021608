/*
 * Serializable route types for the dynamic page: a graph object, and a destination holding the
 * page url and its deep link pattern.
 */
package com.alviren.mclaren.presentation.features.dynamic_page.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data object DynamicPageGraph {

  /**
   * The url field is the route argument, and the deep link fills it from the url query parameter.
   */
  @Serializable
  data class DynamicPageDestination(
    val url: String
  ) : DeepLink {
    // Built from the base deep link, not serialized with the destination
    @Transient
    override val uri: DeepLinkUri = DeepLinkUri("${AppDeepLinks.BASE}/dynamic?url={url}")
  }
}
