/*
 * Settings web pages, each holding a relative path segment written without a leading slash.
 */
package com.alviren.mclaren.domain.web.model

/**
 * Web app pages opened from the settings screens; path is appended to the web app base URL.
 */
enum class WebAppPage(val path: String) {
    PERSONAL_DETAILS("personal-details"),
    CHANGE_PASSWORD("change-password"),
}
