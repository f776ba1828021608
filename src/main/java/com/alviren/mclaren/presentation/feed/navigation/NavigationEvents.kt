/*
 * Defines the closed set of feed navigation events; because the interface is sealed, handlers can
 * match every variant without an else branch.
 */
package com.alviren.mclaren.presentation.feed.navigation

import com.alviren.mclaren.mvi.event.Event

sealed interface NavigationEvents : Event {
    data class NavigateToArticle(val articleId : String) : NavigationEvents
    data class NavigateToDeeplink(val url : String) : NavigationEvents

    data object NavigateToAccessBlocker : NavigationEvents

    data object ShowZalbeTecComingSoon : NavigationEvents
}
