/*
 * Defines the serializable shop navigation graph and its single destination, which also acts as a
 * deep link. The destination derives its URI from whichever argument is set. Its companion lists
 * the URI patterns that the shop navigation registers for each enabled scheme.
 */
package com.alviren.mclaren.presentation.features.shop.nav

import android.net.Uri
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkScheme
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data object ShopGraph {
    @Serializable
    data class ShopDestination(
        val productPath: String? = null,
        val url: String? = null
    ) : DeepLink {
        override val uri: DeepLinkUri
            get() = when {
                productPath != null -> DeepLinkUri("$shopBasePath/$productPath")
                url != null -> DeepLinkUri("$shopBasePath?url=${Uri.encode(url)}")
                else -> shopUri
            }
        
        companion object : DeepLink {
            private val shopBasePath = "${AppDeepLinks.BASE}/shop"
            private val shopUri = DeepLinkUri(shopBasePath)
            
            fun generateAllUriPatterns(): List<String> = buildList {
                DeepLinkScheme.enabledSchemes.forEach { scheme ->
                    addAll(when (scheme) {
                        DeepLinkScheme.CUSTOM -> listOf(
                            "$shopBasePath",
                            "$shopBasePath/{productPath}",
                            "$shopBasePath?url={url}"
                        )
                        // Web patterns are built from the scheme's own value instead of
                        // AppDeepLinks.BASE, so they match web URLs under that prefix.
                        DeepLinkScheme.WEB_HTTPS -> listOf(
                            "${scheme.value}/shop",
                            "${scheme.value}/shop/{productPath}",
                            "${scheme.value}/shop?url={url}"
                        )
                    })
                }
            }
            
            /**
             * With no arguments available, the companion's URI is always the bare shop path.
             */
            override val uri: DeepLinkUri
                get() = shopUri
        }
    }
}
