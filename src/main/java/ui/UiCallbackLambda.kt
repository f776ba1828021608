/*
 * Implements many small one-argument callbacks in one class, chosen by kind, where any value above
 * 27 or below 0 falls to the final branch. Most branches cast the argument and return Unit, acting
 * as typed no-ops. Others copy onboarding or signup screen state, render a content node with
 * renderTable, turn text into a String, rebuild a saved map as a Compose snapshot map, or mark a
 * semantics node as a popup. A cast that does not match the argument throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.feed.model.DriverStanding
import com.alviren.mclaren.domain.feed.model.TeamStanding
import com.alviren.mclaren.presentation.features.onboarding.landing.OnboardingScreenState
import com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupScreenState
import com.alviren.mclaren.presentation.evrato.enviroment.ExperienceState
import com.alviren.mclaren.toolkit.richtext.renderTable
import com.alviren.mclaren.toolkit.video.PlayerAction
import io.ktor.client.request.HttpRequestBuilder

/**
 * Shared single-argument lambdas, selected by [kind]: screen-state updates,
 * no-op callbacks, text conversions and restoring a saved state map.
 */
class UiCallbackLambda(
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(target: Any?): Any? = when (kind) {
        // Kinds 0 and 1 give the same result: the onboarding state with loading turned off and
        // every other field kept.
        0 -> (target as OnboardingScreenState).copy(isLoading = false)
        1 -> (target as OnboardingScreenState).copy(isLoading = false)
        2 -> {
            // The cast runs even though its value is ignored, so an argument of the wrong type
            // still throws before Unit is returned.
            target as PlayerAction
            Unit
        }
        3 -> {
            target as Link
            Unit
        }
        // Kinds 4 to 6 do identical work, returning whatever renderTable produces for the node.
        4 -> renderTable(target as ContentNode)
        5 -> renderTable(target as ContentNode)
        6 -> renderTable(target as ContentNode)
        7 -> {
            // Rebuilds a snapshot state map from a restored map
            val restored = target as Map<*, *>
            // A state map lets Compose readers observe changes; restoring {"a" to true} yields a
            // state map holding that single entry.
            val map: SnapshotStateMap<String, Boolean> = mutableStateMapOf()
            for ((key, value) in restored) {
                // Every key must be a String and every value a Boolean, otherwise the cast throws
                // and nothing is returned.
                map[key as String] = value as Boolean
            }
            map
        }
        8 -> {
            target as TextLayoutResult
            Unit
        }
        9 -> {
            target as HttpRequestBuilder
            Unit
        }
        10 -> {
            target as HttpRequestBuilder
            Unit
        }
        // Returns the argument unchanged once it is known to be a String; kinds 12 to 14 instead
        // accept any CharSequence and copy it with toString.
        11 -> target as String
        12 -> (target as CharSequence).toString()
        13 -> (target as CharSequence).toString()
        14 -> (target as CharSequence).toString()
        15 -> {
            target as Placeable.PlacementScope
            Unit
        }
        16 -> {
            (target as SemanticsPropertyReceiver).popup()
            Unit
        }
        17 -> {
            target as TypefaceResult.Immutable
            Unit
        }
        18 -> {
            target as TypefaceResult.Immutable
            Unit
        }
        19 -> {
            target as TypefaceRequest
            Unit
        }
        20 -> {
            target as Unit
            Unit
        }
        // Kinds 21 to 26 edit MrcSignupScreenState: 21 only clears errorMessage, 22 to 24 start
        // loading (22 and 23 also clear the error), and 25 and 26 stop loading and clear the
        // error.
        21 -> (target as MrcSignupScreenState).copy(errorMessage = null)
        22 -> (target as MrcSignupScreenState).copy(isLoading = true, errorMessage = null)
        23 -> (target as MrcSignupScreenState).copy(isLoading = true, errorMessage = null)
        24 -> (target as MrcSignupScreenState).copy(isLoading = true)
        25 -> (target as MrcSignupScreenState).copy(isLoading = false, errorMessage = null)
        26 -> (target as MrcSignupScreenState).copy(isLoading = false, errorMessage = null)
        27 -> {
            target as DriverStanding
            Unit
        }
        28 -> {
            target as TeamStanding
            Unit
        }
        else -> {
            // Every kind above 27 and every negative kind lands here, so the argument must then be
            // an ExperienceState.
            target as ExperienceState
            Unit
        }
    }
}
