/*
 * Routes a single two-argument call to one of many small bodies, chosen by the integer given at
 * construction. Some bodies work on coroutine context elements, either counting, finding or
 * installing thread context elements. Others render Compose content, resolve a web view
 * interceptor from a Koin scope, or save registry, navigation or scroll state. The composable
 * bodies go through the private composable helper, which treats the two arguments as a composer
 * and a change mask. Every body casts its arguments to the types it expects, so callers must pass
 * values that match the chosen kind.
 */
package app.lambda

import androidx.compose.animation.graphics.vector.compat.XmlAnimatorParser_androidKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.alviren.mclaren.presentation.features.club.ClubRoute
import com.alviren.mclaren.presentation.features.discover.DiscoverRoute
import com.alviren.mclaren.presentation.features.security.SecurityRoute
import com.alviren.mclaren.presentation.feed.FeedShimmerLoader
import com.alviren.mclaren.presentation.feed.LoaderMode
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.loading.shimmerLoading
import com.alviren.mclaren.toolkit.webview.DefaultWebViewInterceptors
import com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor

import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.request.HttpRequestBuilder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import animator.AnimatorParserHolder
import saveable.SaveableStateHolderAdapter
import threadcontext.ThreadContextHolder

class LambdaDispatcher(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * A kind with no matching branch falls through to the error title text, and an argument of the
     * wrong type fails its cast with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
    // Does nothing, but the casts still reject arguments that are not a retry context and a
    // request builder; the result is Unit.
    0 -> run {
                { _: HttpRetryModifyRequestContext, _: HttpRequestBuilder ->
                }.invoke(a as HttpRetryModifyRequestContext, b as HttpRequestBuilder)
        }

    1 -> run {
                { first: Any?, second: CoroutineContext.Element ->
                    when {
                        second is ThreadContextElement<*> -> {
                            // A first value that is not an Int counts as 1, so a null start gives
                            // 2 after one thread context element.
                            val count = first as? Int ?: 1
                            // With first 0 the element itself is returned instead of a count, and
                            // with first 3 the result is 4; other elements pass first through
                            // unchanged.
                            if (count == 0) second else count + 1
                        }
                        else -> first
                    }
                }.invoke(a, b as CoroutineContext.Element)

        }

    2 -> run {
                {
                    other: ThreadContextElement<*>?, element: CoroutineContext.Element ->
                    when {
                        // Once a non-null value is held it wins, so folding over a context yields
                        // the first thread context element met, or null if there is none.
                        other != null -> other
                        element is ThreadContextElement<*> -> element
                        else -> null
                    }
                }.invoke(a as ThreadContextElement<*>?, b as CoroutineContext.Element)

        }

    3 -> run {
                { ctx: ThreadContextHolder, element: CoroutineContext.Element ->
                    when (element) {
                        is ThreadContextElement<*> -> {
                            // updateThreadContext installs the element on the current thread and
                            // returns the prior state, which is kept so it can be restored later.
                            val oldState = element.updateThreadContext(ctx.context)
                            // The old state and its element share one index, so both arrays must
                            // have room for every thread context element in the context.
                            ctx.values[ctx.index] = oldState
                            ctx.elements[ctx.index] = element as ThreadContextElement<Any?>
                            // The index moves on only after both slots are written, keeping states
                            // and elements paired.
                            ctx.index++
                        }
                    }
                    // The holder is returned for every element so it can carry on through the next
                    // step of the fold.
                    ctx
                }.invoke(a as ThreadContextHolder, b as CoroutineContext.Element)
        }

    4 -> run {
                // Draws the club route with a bare modifier.
                composable(a, b) {
                    ClubRoute(
                        modifier = Modifier
                    )
                }
        }

    5 -> run {
            // Shows the generic error dialog title as plain text.
            composable(a, b) { Text(stringResource(R.string.generic_error_dialog_title)) }
        }

    // The parameters holder is ignored; only the external URL interceptor comes from the scope.
    6 -> run {
                { scope: Scope, _: ParametersHolder ->
                    DefaultWebViewInterceptors(
                        scope.get<ExternalUrlInterceptor>()
                    )
                }.invoke(a as Scope, b as ParametersHolder)
        }

    7 -> run {
                composable(a, b) {
                    // Draws the discover route.
                    DiscoverRoute()
                }
        }

    8 -> run {
                composable(a, b) {
                    // Builds a loading placeholder of three 44 dp rows spaced 16 dp apart inside
                    // 16 dp padding.
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This bar is the only one with a white background under its shimmer.
                        Row(
                            modifier = Modifier
                                .background(Color.White)
                                .shimmerLoading()
                                .fillMaxWidth()
                                .height(44.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                        }
                        Row(
                            modifier = Modifier
                                .shimmerLoading()
                                .fillMaxWidth()
                                .height(44.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(44.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // A 44 dp circle clipped before the shimmer so the effect follows the
                            // round shape.
                            Box(modifier = Modifier
                                .size(44.dp)
                                .clip(CircleShape)
                                .shimmerLoading())
                        }
                    }
                }
        }

    // Only the second argument is used here; the first is ignored.
    9 -> run {
        { savedStateHolder: SaveableStateHolderAdapter ->
            val saved = savedStateHolder.saved
            // Stores each registry's current state and drops entries with nothing to save
            savedStateHolder.registries.forEach { key, registry ->
                val map = registry.performSave()
                // An empty save removes any earlier entry for the key, so stale state is not kept.
                if (map.isEmpty()) {
                    saved.remove(key)
                } else {
                    saved[key] = map
                }
            }
            // Returning null rather than an empty map means nothing was saved at all.
            if (saved.isEmpty()) {
                null
            } else {
                saved
            }
        }.invoke(b as SaveableStateHolderAdapter)
        }

    10 -> run {
            // Returns the second argument unchanged and ignores the first.
            b
        }

    11 -> run {
            // Same error title text as kind 5 and the fallback branch.
            composable(a, b) { Text(stringResource(R.string.generic_error_dialog_title)) }
        }

    // Falls back to the parser's default only when the first argument is null.
    12 -> run {
            (a as AnimatorParserHolder?) ?: XmlAnimatorParser_androidKt.a
        }

    // Uses only the second argument and returns whatever the controller's saveState gives.
    13 -> run {
                { navController: NavHostController ->
                    navController.saveState()
                }.invoke(b as NavHostController)
        }

    14 -> run {
                composable(a, b) {
                    // Pads the security route away from system bars and cutouts.
                    SecurityRoute(
                        modifier = Modifier.safeDrawingPadding()
                    )
                }
        }

    // Yields the current scroll position in pixels from the second argument.
    15 -> run {
                { scrollerState: ScrollState -> scrollerState.value }.invoke(b as ScrollState)
        }

    16 -> run {
                // Shows the feed loader in its initial-load mode.
                composable(a, b) { FeedShimmerLoader(mode = LoaderMode.INITIAL_LOAD) }
        }

    else -> run {
            // Any unknown kind shows the error title.
            composable(a, b) { Text(stringResource(R.string.generic_error_dialog_title)) }
        }
    }

    /** Runs a composable body with the composer and change flags passed to this function. */
    @Suppress("UNCHECKED_CAST")
    private fun composable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
