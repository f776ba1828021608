/*
 * Runs the signup screen content with navActions installed as LocalNavigationActions, so the
 * screen can send NavigationAction values without a callback parameter.
 */
package com.alviren.mclaren.presentation.features.onboarding.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.navigation.NavigationAction

internal class MrcSignupComposable(
    private val navActions: (NavigationAction) -> Unit,
    private val content: @Composable (() -> Unit)
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Scoped provision: only composables called inside content() see navActions; siblings
        // outside keep the outer value.
        CompositionLocalProvider(LocalNavigationActions provides navActions) {
            content()
        }
    }
}
