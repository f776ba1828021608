/*
 * Lists the URI prefixes that deep link patterns can use; each constant supplies its prefix
 * through an overridden value getter.
 */
package com.alviren.mclaren.deeplink

/**
 * URI schemes a deep link can be registered under. [value] is the prefix that a deep link path
 * (such as "/shop") is appended to.
 */
enum class DeepLinkScheme {
    /**
     * The app's own scheme, e.g. "mclaren://deeplink". Read on every access, so it follows
     * [AppDeepLinks.setScheme].
     */
    CUSTOM {
        override val value: String
            get() = AppDeepLinks.BASE
    },

    /**
     * Verified https links. No web host is configured for deep links, so this scheme is not
     * enabled.
     */
    WEB_HTTPS {
        override val value: String
            get() = "https://"
    };

    /**
     * Every constant must override this, so adding a scheme forces a choice of prefix.
     */
    abstract val value: String

    /**
     * Only CUSTOM is listed, so WEB_HTTPS yields no patterns even though it still has a value.
     */
    companion object {
        /**
         * Schemes for which deep link patterns are generated, in this order.
         */
        val enabledSchemes: List<DeepLinkScheme> = listOf(CUSTOM)
    }
}
