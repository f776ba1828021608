package app.navigation.filter

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl

/**
 * Reads the controller's map on every call, so later map changes affect results.
 */
internal class NavDestinationFilter(
    private val kind: Int,
    private val controller: NavControllerImpl,
) : (NavDestination) -> Boolean {
    /**
     * Matches destinations whose id is not a key in the controller's map.
     */
    override fun invoke(destination: NavDestination) =
        !controller.m_2.containsKey(destination.id)
}
