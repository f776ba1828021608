/*
 * Contract for a handler: the links it claims, plus an action reporting whether it handled them.
 */
package com.alviren.mclaren.main.nav.deeplink.handlers

import com.alviren.mclaren.deeplink.DeepLink

interface DeepLinkHandler {
    val deepLinks: Set<DeepLink>

    suspend fun handle(): Boolean
}
