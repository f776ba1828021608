package com.alviren.mclaren.toolkit.navigation

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.Serializable

@Immutable
data class NavigationRoute(
    val name: String,
    val route: Any,
    val icon: ImageVector? = null,
    val selectedIcon: ImageVector? = null,
    @param:DrawableRes val iconId: Int = 0,
    @param:DrawableRes val selectedIconId: Int = 0,
) {
    /**
     * Routes that the default transitions of [AppNavHost] single out: moving between [Home] and
     * [Welcome] runs without animation.
     */
    @Serializable
    data object Welcome

    @Serializable
    data object Home
}
