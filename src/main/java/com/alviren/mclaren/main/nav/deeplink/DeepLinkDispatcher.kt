/*
 * Contract for routing an incoming deep-link string, given the current back stack.
 */
package com.alviren.mclaren.main.nav.deeplink

import androidx.navigation.NavBackStackEntry

interface DeepLinkDispatcher {
    suspend fun dispatch(uriString: String?, backStackEntryList: List<NavBackStackEntry>)
}
