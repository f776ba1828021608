/*
 * Singleton deep link whose URI is the app's base deep-link URI followed by /create_account.
 */
package com.alviren.mclaren.main.nav.deeplink

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri

object CreateAccountDeepLink : DeepLink {
    override val uri: DeepLinkUri
        get() = DeepLinkUri("${AppDeepLinks.BASE}/create_account")
}
