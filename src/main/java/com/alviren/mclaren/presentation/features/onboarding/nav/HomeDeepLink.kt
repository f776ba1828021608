/*
 * Defines the home screen's deep link as a singleton whose URI appends /home to the shared
 * AppDeepLinks base.
 */
package com.alviren.mclaren.presentation.features.onboarding.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri

object HomeDeepLink: DeepLink {
    override val uri: DeepLinkUri = DeepLinkUri("${AppDeepLinks.BASE}/home")
}
