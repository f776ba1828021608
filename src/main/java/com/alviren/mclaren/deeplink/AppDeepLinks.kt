package com.alviren.mclaren.deeplink

import java.net.URLEncoder

/**
 * Central source of truth for deep link base configurations.
 */
object AppDeepLinks {
    var SCHEME: String = "mclaren://"
        private set

    fun setScheme(scheme: String) {
        SCHEME = if (!scheme.endsWith("://")) {
            if (scheme.endsWith(":")) "$scheme//" else "$scheme://"
        } else scheme
    }

    /**
     * Computed on every read, so it reflects the current SCHEME.
     */
    val BASE: String
        get() = SCHEME + "deeplink"

    object Article {
        /**
         * Fixed on first access of Article, so setScheme calls afterwards aren't reflected. The
         * same holds for shopPath.
         */
        private val articlePath = "$BASE/article"

        fun create(articleId: String): DeepLink {
            return object : DeepLink {
                // Strip leading slash and "articles/en/" prefix
                val cleanId = articleId
                    .removePrefix("/")
                    .removePrefix("articles/en/")

                /**
                 * An id still containing '/' goes unencoded into the query; a bare id becomes a
                 * path segment.
                 */
                override val uri: DeepLinkUri = if (cleanId.contains("/")) {
                    // ID has category: /some-category/12345/some-slug
                    DeepLinkUri("$articlePath?id=$cleanId")
                } else {
                    // ID has just id: 12345
                    DeepLinkUri("$articlePath/$cleanId")
                }
            }
        }
    }

    object Shop {
        private val shopPath = "$BASE/shop"

        /**
         * Shop home deep link: mclaren://deeplink/shop
         */
        val home: DeepLink = object : DeepLink {
            override val uri: DeepLinkUri = DeepLinkUri(shopPath)
        }

        /**
         * Shop with URL deep link: mclaren://deeplink/shop?url=<encoded_url>
         */
        fun withEncodedUrl(url: String): DeepLink {
            // Form encoding turns spaces into '+' and escapes ':', '/', '?', '&', so the whole URL
            // fits in one query value.
            val encodedUrl = URLEncoder.encode(url, "UTF-8")
            return object : DeepLink {
                override val uri: DeepLinkUri = DeepLinkUri("$shopPath?url=$encodedUrl")
            }
        }
    }
}
