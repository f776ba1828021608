/*
 * Picks by mode one of several two-argument adapters around a stored action: passing a value
 * through, running composable content, forwarding HTTP headers, reporting file-walk errors, or
 * saving lists and maps for state restoration. The arguments are cast to whatever the chosen mode
 * expects, so a caller must pair each mode with matching argument types.
 */
package app.functions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.support.ComposeCalls
import io.ktor.client.engine.a
import io.ktor.http.HttpHeaders
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlin.io.FileSystemException
import kotlin.io.OnErrorAction

class MultiModeFunction2(
    private val mode: Int,
    private val action: (Any, Any) -> Any?,
) : (Any, Any) -> Any? {
    override fun invoke(p0: Any, p1: Any): Any? {
        return when (mode) {
            // Calls action only for its side effect and returns the second argument unchanged,
            // discarding action's result.
            0 -> {
                action(p0, p1)
                p1
            }

            1 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                // shouldExecute receives whether the low two bits of changed differ from 2, plus
                // the lowest bit; e.g. changed 2 passes false and 0, and a false answer skips to
                // the group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1501033413,
                            changed,
                            -1,
                            "com.alviren.mclaren.presentation.design_system.theme.library.preview.ThemedSurface.<anonymous>.<anonymous> (PreviewHelpers.kt:23)",
                        )
                    }
                    if (ComposeCalls.invokeContent(composer, 0, action)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val key = p0 as String
                val values = p1 as List<String>
                // Content-Length and Content-Type are never forwarded by this mode.
                if (key == HttpHeaders.ContentLength) return Unit
                if (key == HttpHeaders.ContentType) return Unit
                if (key in a) {
                    for (it in values) {
                        action(key, it)
                    }
                } else {
                    // Keys outside a get one joined value, Cookie with "; " and others with
                    // commas, so ["gzip", "br"] becomes "gzip,br".
                    val value = if (key == HttpHeaders.Cookie) {
                        values.joinToString("; ")
                    } else {
                        values.joinToString(",")
                    }
                    action(key, value)
                }
                Unit
            }

            3 -> {
                for (it in p1 as List<String>) {
                    action(p0 as String, it)
                }
                Unit
            }

            4 -> {
                // Only TERMINATE from action turns the error into a thrown FileSystemException for
                // that file; any other result returns Unit.
                val file = p0 as File
                if (action(
                        file,
                        p1 as IOException,
                    ) == OnErrorAction.TERMINATE
                ) throw FileSystemException(file)
                Unit
            }

            5 -> {
                val values = action(p0 as SaverScope, p1) as List<Any?>
                // Every non-null item must pass canBeSaved or an exception names its index; an
                // empty list saves as null, otherwise the items are copied into an ArrayList.
                values.forEachIndexed { index, value ->
                    if (value != null && !p0.canBeSaved(value)) {
                        throw IllegalArgumentException("item at index $index can't be saved: $value")
                    }
                }
                if (values.isNotEmpty()) ArrayList(values) else null
            }

            else -> {
                val map = action(p0 as SaverScope, p1) as Map<*, *>
                // Flattens entries into alternating keys and values, e.g. {x=1, y=2} becomes [x,
                // 1, y, 2].
                map.flatMap { (key, value) ->
                    listOf(key, value)
                }
            }

        }
    }
}
