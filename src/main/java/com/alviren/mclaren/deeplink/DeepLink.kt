package com.alviren.mclaren.deeplink

/**
 * Interface for app-specific deep links.
 * Provides a standardized way to handle deep link URI patterns and generate appropriate sharing URLs.
 */
interface DeepLink {
    val uri: DeepLinkUri

    /**
     * Generates all possible URI patterns for this deep link based on the enabled schemes.
     *
     * @return A list of all possible URI patterns for this deep link
     */
    fun generateUriPatterns(): List<String> {
        // Extract the path part by removing the base URL
        val path = uri.uri.removePrefix(AppDeepLinks.BASE)
        // One pattern per enabled scheme, in enabledSchemes order.
        return DeepLinkScheme.enabledSchemes.map { scheme ->
            when (scheme) {
                DeepLinkScheme.CUSTOM -> uri.uri
                // Scheme value followed by the path after BASE, e.g. ".../article/12345".
                DeepLinkScheme.WEB_HTTPS -> "${scheme.value}$path"
            }
        }
    }

    /**
     * Returns the URI pattern for this deep link that will be registered as an intent filter.
     * This should match the URI that users can access via deep linking.
     *
     * @return The URI pattern for this deep link
     */
    fun uriPattern(): String = uri.uri
}
