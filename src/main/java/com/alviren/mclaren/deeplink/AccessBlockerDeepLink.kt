/*
 * Builds the access blocker URI once, from AppDeepLinks.BASE as it is at first access.
 */
package com.alviren.mclaren.deeplink

object AccessBlockerDeepLink : DeepLink{
    private val accessBlockerUri = DeepLinkUri(AppDeepLinks.BASE + "/access_blocker")
    override val uri: DeepLinkUri
        get() = accessBlockerUri
}
