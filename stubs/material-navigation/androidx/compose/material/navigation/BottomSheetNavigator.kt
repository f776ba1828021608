// Stand-in for androidx.compose.material:material-navigation, which isn't served here.
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

/** Navigator whose destinations are shown in a bottom sheet by [ModalBottomSheetLayout]. */
@Navigator.Name("bottomSheet")
class BottomSheetNavigator : Navigator<BottomSheetNavigator.Destination>() {

    /** The navigator state once attached to a NavController; snapshot state so the layout sees it. */
    internal var navigatorState by mutableStateOf<NavigatorState?>(null)
        private set

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        navigatorState = state
    }

    override fun createDestination(): Destination = Destination(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    /** Pops [entry] (and any sheet above it) after the user dismissed its sheet. */
    internal fun dismiss(entry: NavBackStackEntry) {
        if (isAttached && entry in state.backStack.value) state.pop(entry, false)
    }

    /** A bottom sheet destination; [content] is drawn inside the sheet. */
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator), FloatingWindow
}

/** Remembers a [BottomSheetNavigator] to hand to `rememberNavController` and [ModalBottomSheetLayout]. */
@Composable
fun rememberBottomSheetNavigator(): BottomSheetNavigator = remember { BottomSheetNavigator() }
