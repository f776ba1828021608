/*
 * Adds the security nested graph to a NavGraphBuilder, starting at its only destination, which
 * renders SecurityRoute and can also be opened through its deep link.
 */
package com.alviren.mclaren.presentation.features.security.nav

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.security.SecurityRoute
import com.alviren.mclaren.toolkit.navigation.backHandlerNavigationAction
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLink

fun NavGraphBuilder.securityNavigation() {
    val securityGraph = SecurityGraph.SecurityDestination
    navigation<SecurityGraph>(
        startDestination = securityGraph,
        typeMap = emptyMap()
    ) {

        // The deep link is built from the destination's own uri, so changing
        // SecurityDestination.uri also changes the link matched here.
        composableWithNavActions<SecurityGraph.SecurityDestination>(
            deeplink = SecurityGraph.SecurityDestination.toNavDeepLink(),
        ) {
                // Passes popBackStack() as the back navigation action for this destination, before
                // the screen content is composed.
                backHandlerNavigationAction { popBackStack() }
                SecurityRoute(modifier = Modifier.safeDrawingPadding())
        }

    }
}
