/*
 * Wraps a web URL string in an anonymous DeepLink whose uri is built once.
 */
package com.alviren.mclaren.deeplink

object WebDeepLinks {
  fun create(url: String): DeepLink = object : DeepLink {
    override val uri: DeepLinkUri = DeepLinkUri(url)
  }
}
