/*
 * Defines the contract for opening a URL in a browser tab with optional request headers.
 */
package com.alviren.mclaren.web.launcher.tablauncher

interface ChromeTabsLauncher {
    fun launch(url: String, headers: Map<String, String> = emptyMap())
}
