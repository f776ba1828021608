/*
 * Implements a no-argument function that reads a Compose State each time it is invoked and derives
 * a value from it, with the derivation chosen by an index fixed at construction. Because
 * content.value is read inside invoke, any snapshot observer active at call time records the
 * dependency. Several branches wrap a builder lambda held in the state into lazy-layout interval
 * content. Any index not listed filters a list of back-stack entries down to those whose navigator
 * is named composable.
 */
package app.compose.bridge

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

import com.alviren.mclaren.main.nav.isClubRoute
import com.alviren.mclaren.main.nav.isTopLevelRoute

/**
 * No-argument lambda that derives a value from [content].
 *
 * @property composableIndex Selects how the value is derived
 * @property content State the value is read from
 */
class StateValueSupplier(
    val composableIndex: Int,
    val content: State<*>
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (composableIndex) {
        0 -> content.value as Offset
        1 -> SelectionMagnifierKt.`_access$rememberAnimatedMagnifierPosition$lambda$3`(content)
        // Wraps whatever builder lambda the state holds at call time, so the interval content
        // follows the latest lambda.
        2 -> LazyListIntervalContent(content.value as (LazyListScope.() -> Unit))
        3 -> LazyGridIntervalContent(content.value as (LazyGridScope.() -> Unit))
        // The state holds a factory rather than a provider, and each call returns whatever
        // provider that factory builds.
        4 -> (content.value as () -> LazyLayoutItemProvider).invoke()
        5 -> LazyStaggeredGridIntervalContent(
            content.value as (LazyStaggeredGridScope.() -> Unit)
        )
        6 -> CoreTextFieldKt.`_access$CoreTextField$lambda$16`(content)
        // Accepts any Number; for example, an Int 3 becomes 3.0f.
        7 -> (content.value as Number).toFloat()
        // A null back-stack entry yields null rather than throwing.
        8 -> (content.value as NavBackStackEntry?)
            ?.destination
        // The elvis fallback counts a null destination as top-level.
        9 -> (content.value as NavDestination?)
            ?.isTopLevelRoute() ?: true
        // As with index 9, a null destination counts as a club route.
        10 -> (content.value as NavDestination?)
            ?.isClubRoute() ?: true
        else -> (content.value as List<*>)
            .filter { t ->
                (t as NavBackStackEntry).destination
                    .navigatorName == "composable"
            }
    }
}
