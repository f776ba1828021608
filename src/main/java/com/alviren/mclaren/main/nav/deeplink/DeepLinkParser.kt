/*
 * Contract for turning a raw URI string into a known DeepLink, or null.
 */
package com.alviren.mclaren.main.nav.deeplink

import com.alviren.mclaren.deeplink.DeepLink

interface DeepLinkParser {
    fun parse(uriString: String): DeepLink?
}
