/*
 * Runs one of several small actions on a single argument, with the action chosen by the integer
 * given at construction, so every instance always takes the same branch. Each branch casts p1 to
 * the type it needs, and a mismatched argument throws ClassCastException. Some branches return a
 * value and others return Unit. Any id outside 0 to 28, such as 29 or -1, falls to the else
 * branch, which returns the settings state copied with notificationPermission set to null.
 */
package app.nav.deeplinks

import android.os.Build
import android.view.TextureView
import android.view.View
import androidx.compose.foundation.defaultOverscrollFactory
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.snapshots.i
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import com.alviren.mclaren.presentation.features.security.nav.SecurityGraph
import com.alviren.mclaren.presentation.features.settings.SettingsScreenState
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.navigator.impl.Navigator
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import viewapi.ViewApi34
import viewapi.ViewApiBase

/**
 * Single [Function1] implementation that runs one of several small lambdas,
 * selected by [dispatchId].
 */
class LambdaDispatcher(private val dispatchId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (dispatchId) {
            // Assigns the security destination's URI pattern to the deep-link builder passed in.
            0 -> {
                (p1 as androidx.navigation.NavDeepLinkDslBuilder).uriPattern = SecurityGraph.SecurityDestination.uriPattern()
                Unit
            }
            1 -> {
                Unit
            }
            2 -> {
                Unit
            }
            3 -> {
                // Forwards the action to Navigator.navigate.
                Navigator.navigate(p1 as NavigationAction)
                Unit
            }
            // Formats an entry as "key=value", so an entry with key a and value 1 gives "a=1".
            4 -> {
                (p1 as Map.Entry<*, *>).let { "${it.key}=${it.value}" }
            }
            // Returns the text form of the registered converter.
            5 -> {
                (p1 as ContentNegotiationConfig.ConverterRegistration).converter.toString()
            }
            6 -> {
                // Only ClientPluginBuilder is checked at runtime, because the type argument is
                // erased.
                val plugin = p1 as ClientPluginBuilder<ContentNegotiationConfig>
                // Both values are read once, so the request and response transforms below receive
                // the same references.
                val registrations = plugin.pluginConfig.registrations
                val ignoredTypes = plugin.pluginConfig.ignoredTypes
                plugin.transformRequestBody(io.ktor.client.plugins.contentnegotiation.a_2(plugin, registrations, ignoredTypes, null))
                plugin.transformResponseBody(io.ktor.client.plugins.contentnegotiation.b(plugin, registrations, ignoredTypes, null))
                Unit
            }
            7 -> {
                Unit
            }
            8 -> {
                // Each call builds a new TextureView, using p1 as its Context.
                TextureView(p1 as android.content.Context)
            }
            9 -> {
                Unit
            }
            10 -> {
                (p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope).drawContent()
                Unit
            }
            11 -> {
                Unit
            }
            12 -> {
                Unit
            }
            13 -> {
                (p1 as CompositionLocalAccessorScope).defaultOverscrollFactory()
            }
            14 -> {
                (p1 as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                Unit
            }
            15 -> {
                // Uses p1 as the initial scroll position.
                androidx.compose.foundation.ScrollState(p1 as Int)
            }
            16 -> {
                Unit
            }
            17 -> {
                Unit
            }
            18 -> {
                (p1 as View).let { view -> if (Build.VERSION.SDK_INT >= 34) ViewApi34(view) else ViewApiBase(view) }
            }
            19 -> {
                (p1 as TextFieldBuffer).commitComposition()
                Unit
            }
            20 -> {
                Unit
            }
            21 -> {
                Unit
            }
            22 -> {
                (p1 as SelectionMovementDeletionContext).moveCursorLeftByChar()
                Unit
            }
            23 -> {
                (p1 as SelectionMovementDeletionContext).moveCursorRightByChar()
                Unit
            }
            24 -> {
                // The lock is held for the whole loop, so every element read from i is invoked
                // with p1 in index order before any other code can take that lock.
                synchronized(lock) {
                    val observers = i
                    for (index in 0 until observers.size) {
                        observers[index].invoke(p1)
                    }
                }
                Unit
            }
            25 -> {
                Unit
            }
            26 -> {
                Unit
            }
            27 -> {
                Unit
            }
            28 -> {
                Unit
            }
            else -> {
                (p1 as SettingsScreenState).copy(
                    notificationPermission = null
                )
            }
        }
    }
}
