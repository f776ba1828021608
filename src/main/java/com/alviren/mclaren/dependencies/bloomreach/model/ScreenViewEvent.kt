/*
 * Screen-view payload in which name and path are required, while app name, platform and language
 * have defaults.
 */
package com.alviren.mclaren.dependencies.bloomreach.model

data class ScreenViewEvent(
    val screenName: String,
    val screenPath: String,
    val appName: String = "McLaren",
    val appPlatform: String = "Android app",
    val language: String? = null,
)
