/*
 * Adapts a one-argument function so that it can take a different argument or return a different
 * result, chosen by an integer mode fixed at construction. Each call casts the stored function to
 * accept Any?, and a `when` on `mode` does one of three things: wraps the input in a screen
 * action, converts the input, or runs extra logic around the call. Most modes return Unit. Modes
 * 2, 4, 5, 8 and 9 return a value taken from the call.
 */
package app.club.state

import com.alviren.mclaren.domain.feed.model.ScheduleEvent
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.ScheduleActions
import com.alviren.mclaren.presentation.features.club.ClubActions
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageActions
import com.alviren.mclaren.presentation.features.home.HomeActions
import com.alviren.mclaren.presentation.features.notifications.NotificationsActions
import com.alviren.mclaren.presentation.shared.session.TimeZoneMode

import io.ktor.client.plugins.DefaultRequest

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator

import kotlinx.datetime.format.DateTimeFormatBuilder

// Single-argument adapter; `mode` selects how the argument is wrapped before being passed to `function`.
class ActionAdapter(
    val function: Function1<*, Any?>?,
    val mode: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Removing the star projection lets any input reach the function. A wrong input type fails
        // with ClassCastException at the cast in each branch. A null function fails at `!!` with
        // NullPointerException in every mode except 8.
        val target = function as Function1<Any?, Any?>?
        return when (mode) {
            // Modes 0, 6, 7 and 10 wrap a feed interaction in one screen's action type, call the
            // function and discard its result.
            0 -> {
                val interactions = input as FeedItemInteractions
                target!!(ClubActions.OnFeedItemInteraction(interactions))
                Unit
            }
            1 -> {
                val builder = input as DefaultRequest.DefaultRequestBuilder
                target!!(builder)
                Unit
            }
            2 -> {
                val exception = input as Throwable
                // The returned throwable is kept only if its message matches the original's
                // message or equals the original's toString(). For example, original "x" and copy
                // "x" gives the copy. Copy "y" gives null. Any exception from the call or the cast
                // also yields null.
                runCatching {
                    val copy = target!!(exception) as Throwable
                    if (exception.message != copy.message && copy.message != exception.toString()) null else copy
                }.getOrNull()
            }
            3 -> {
                target!!(input)
                Unit
            }
            4 -> {
                // Unlike the wrapping modes, this branch returns the callee's own result.
                val value = input as Long
                target!!(value)
            }
            5 -> {
                // Flat [key, value, key, value, ...] list to map
                val list = input as List<*>
                val map = LinkedHashMap<String, Any?>()
                // An odd count means a key has no value, so the list is rejected before any entry
                // is added.
                if (list.size % 2 != 0) {
                    throw IllegalStateException("non-zero remainder")
                }
                // For example, ["a", 1, "b", 2] becomes {a=1, b=2}. A repeated key keeps its last
                // value, and a non-String key throws ClassCastException.
                for (i in 0 until list.size step 2) {
                    map[list[i] as String] = list[i + 1]
                }
                target!!(map)
            }
            6 -> {
                val interactions = input as FeedItemInteractions
                target!!(DynamicPageActions.OnFeedItemInteraction(interactions))
                Unit
            }
            7 -> {
                val interactions = input as FeedItemInteractions
                target!!(DynamicPageActions.OnFeedItemInteraction(interactions))
                Unit
            }
            8 -> {
                // First size transform found in the destination hierarchy, else the fallback
                val scope = input as AnimatedContentTransitionScope<NavBackStackEntry>
                // Throws ClassCastException if the target destination is not a
                // ComposeNavigator.Destination.
                val destination = scope.targetState.destination as ComposeNavigator.Destination
                var transform: SizeTransform? = null
                // Walks from the destination up through its parent graphs. The first non-null size
                // transform wins and stops the walk.
                for (node in destination.hierarchy) {
                    transform = when (node) {
                        is ComposeNavigator.Destination -> node.sizeTransform?.invoke(scope)
                        is ComposeNavGraphNavigator.ComposeNavGraph -> node.sizeTransform?.invoke(scope)
                        else -> null
                    }
                    if (transform != null) break
                }
                // If no node supplies a transform, the stored function is the fallback. It is
                // called with a safe call here, so a null function makes the result null.
                transform ?: (target?.invoke(scope) as SizeTransform?)
            }
            9 -> {
                val invalid = input as SnapshotIdSet
                val snapshot = target!!(invalid) as Snapshot
                // The global open-snapshot set is replaced under the shared lock so that
                // concurrent additions do not overwrite each other.
                synchronized(lock) {
                    openSnapshots = openSnapshots.set(snapshot.snapshotId)
                }
                snapshot
            }
            10 -> {
                val interactions = input as FeedItemInteractions
                target!!(HomeActions.OnFeedItemInteraction(interactions))
                Unit
            }
            11 -> {
                val event = input as ScheduleEvent
                target!!(ScheduleActions.OnEventClicked(event))
                Unit
            }
            12 -> {
                // true maps to USER_LOCAL and false maps to TRACK_LOCAL.
                target!!(if (input as Boolean) TimeZoneMode.USER_LOCAL else TimeZoneMode.TRACK_LOCAL)
                Unit
            }
            13 -> {
                val builder = input as DateTimeFormatBuilder
                target!!(builder)
                Unit
            }
            14 -> {
                val granted = input as Boolean
                target!!(NotificationsActions.OnPermissionResult(granted))
                Unit
            }
            else -> {
                // Every mode not listed above, including negative ones, lands here and is treated
                // as the push-notifications toggle.
                val enabled = input as Boolean
                target!!(NotificationsActions.OnPushNotificationsToggled(enabled))
                Unit
            }
        }
    }
}
