/*
 * Closed set of outcomes for a feed interaction, where only Navigate carries data, the URL to
 * open.
 */
package com.alviren.mclaren.domain.navigation.usecase

sealed interface NavigationResult {
    data class Navigate(val url: String) : NavigationResult
    data object Blocked : NavigationResult
    data object ZalbeTecBlocked : NavigationResult
    data object NoNavigation : NavigationResult
}
