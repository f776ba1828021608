/*
 * Adds the notifications nested graph to a NavGraphBuilder: the public extension opens the graph,
 * and the private helper fills it with its one screen.
 */
package com.alviren.mclaren.presentation.features.notifications.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.notifications.NotificationsRoute
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLink

fun NavGraphBuilder.notificationsNavigation() {
    // The start destination must be registered inside this block, which notificationsContent does.
    navigation<NotificationsGraph>(
        startDestination = NotificationsGraph.NotificationsDestination,
    ) {
        notificationsContent()
    }
}

private fun NavGraphBuilder.notificationsContent() {
    // The deep link is built from the destination's own URI, so the route and its link stay
    // paired.
    composableWithNavActions<NotificationsGraph.NotificationsDestination>(
        deeplink = NotificationsGraph.NotificationsDestination.toNavDeepLink(),
    ) {
        NotificationsRoute()
    }
}
