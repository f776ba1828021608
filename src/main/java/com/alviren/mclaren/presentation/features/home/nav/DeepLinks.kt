/*
 * Builds a deep link to one article by appending its id to an article path under the app's base
 * link.
 */
package com.alviren.mclaren.presentation.features.home.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri

internal object DeepLinks {
  internal object ArticleDetail {
    private val articlePath = AppDeepLinks.BASE + "/article"

    /**
     * No check is made on articleId; for example, id "42" gives BASE + "/article/42".
     */
    fun create(articleId: String): DeepLink =
        object : DeepLink {
          override val uri: DeepLinkUri = DeepLinkUri("$articlePath/$articleId")
        }
  }
}
