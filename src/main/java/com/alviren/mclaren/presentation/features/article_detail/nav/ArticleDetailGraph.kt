/*
 * Serializable navigation keys for the article detail feature: a graph object that wraps one
 * destination, whose deep-link URI template carries the article id in its {articleId} placeholder.
 */
package com.alviren.mclaren.presentation.features.article_detail.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data object ArticleDetailGraph {

    @Serializable
    data object ArticleDetailDestination : DeepLink {

        override val uri: DeepLinkUri =
            DeepLinkUri("${AppDeepLinks.BASE}/article/{articleId}")
    }
}
