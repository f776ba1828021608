/*
 * Packs several unrelated two-argument callbacks into one class, picking the behaviour by id and
 * casting both untyped arguments to whatever that branch expects. The wrapped function value is
 * the only captured state. Ids 0 to 4 call it as a threshold, span, side-effect or sort-key
 * function. Id 5, id 6 and any other id treat it as a back action and render a SettingsHeader as
 * composable content. Arguments of the wrong type for the chosen id fail with a ClassCastException
 * at the first cast.
 */
package app.ui.composables

import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismissKt
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.club.state.ActionDispatcher
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.header.SettingsHeader
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.collections.IndexedValue

class DispatchingLambda(val value: (Any?) -> Any?, val id: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(direction: Any?, target: Any?): Any? {
        return when (id) {
            // The two DismissValue states become a direction through the swipe-to-dismiss
            // accessor, so a per-direction threshold function can answer the (from, to) query; the
            // !! throws if the accessor yields null.
            0 -> value(
                SwipeToDismissKt.`_access$getDismissDirection`(direction as DismissValue, target as DismissValue)!!
            ) as ThresholdConfig
            1 -> {
                val scope = direction as LazyGridItemSpanScope
                // The item index is only type-checked, and the span comes from the scope alone.
                target as Int
                value(scope) as GridItemSpan
            }
            2, 3 -> {
                // Both ids share this path: the second argument must be Unit, the result of value
                // is dropped, and Unit is returned.
                target as Unit
                value(direction)
                Unit
            }
            4 -> {
                // Works as a comparator over IndexedValue pairs, ordering them by the Int key that
                // value derives from each element.
                val (p1, p2) = direction as IndexedValue<*>
                val (p3, p4) = target as IndexedValue<*>
                val o1 = value(p2) as Int?
                val o2 = value(p4) as Int?
                when {
                    o1 != null && o2 != null -> o1.compareTo(other = o2)
                    // Elements with a key sort before keyless ones, so keys 3 and null give -1;
                    // when both keys are null the original indices decide, which keeps keyless
                    // items in input order.
                    o1 != null -> -1
                    o2 != null -> 1
                    else -> p1.compareTo(other = p3)
                }
            }
            5 -> {
                val composer = direction as Composer
                val intValue = target as Int
                // The body runs unless the low two bits of the changed flags equal 2, the case
                // where nothing changed and skipping is allowed; in that case skipToGroupEnd keeps
                // the previous output.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1056322986, intValue, -1,
                            "com.example.app.presentation.features.security.SecurityScreen.<anonymous> (SecurityScreen.kt:31)"
                        )
                    }
                    // These composer calls must happen in the same order on every composition,
                    // because remembered values are matched to slots by position.
                    val title = stringResource(R.string.security_screen_header_title, composer, 0)
                    val changed = composer.changed(value)
                    var callback = composer.rememberedValue()
                    // The ActionDispatcher is rebuilt only when value changed or the slot is still
                    // empty, so SettingsHeader gets the same callback instance across
                    // recompositions.
                    if (changed || callback == Composer.Empty) {
                        callback = ActionDispatcher(value, 13)
                        composer.updateRememberedValue(callback)
                    }
                    SettingsHeader(
                        title, callback as () -> Unit, null, "security_top_bar", "security_title",
                        "security_back_button", composer, 224256, 4
                    )
                    // The end event is emitted only when tracing is active, matching the guarded
                    // start above.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This follows the same shape as id 5, with the settings title, the settings test tags
            // and a different ActionDispatcher index.
            6 -> {
                val composer = direction as Composer
                val intValue = target as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -465106658, intValue, -1,
                            "com.example.app.presentation.features.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:53)"
                        )
                    }
                    val title = stringResource(R.string.settings_screen_header_title, composer, 0)
                    val changed = composer.changed(value)
                    var callback = composer.rememberedValue()
                    if (changed || callback == Composer.Empty) {
                        callback = ActionDispatcher(value, 23)
                        composer.updateRememberedValue(callback)
                    }
                    SettingsHeader(
                        title, callback as () -> Unit, null, "settings_top_bar", "settings_title",
                        "settings_back_button", composer, 224256, 4
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any id outside 0 to 6 lands here and renders the notifications header the same
                // way.
                val composer = direction as Composer
                val intValue = target as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1548185504, intValue, -1,
                            "com.example.app.presentation.features.notifications.NotificationsScreen.<anonymous> (NotificationsScreen.kt:52)"
                        )
                    }
                    val title = stringResource(R.string.notifications_screen_header_title, composer, 0)
                    val changed = composer.changed(value)
                    var callback = composer.rememberedValue()
                    if (changed || callback == Composer.Empty) {
                        callback = ActionDispatcher(value, 29)
                        composer.updateRememberedValue(callback)
                    }
                    SettingsHeader(
                        title, callback as () -> Unit, null, "notifications_top_bar",
                        "notifications_title", "notifications_back_button", composer, 224256, 4
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
