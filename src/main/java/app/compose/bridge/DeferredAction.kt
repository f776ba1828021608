/*
 * Packs a target and an Int into a no-argument function whose result depends on typeCnt: a line
 * lookup, a cycling text read, or a callback call.
 */
package app.compose.bridge

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.tooling.preview.datasource.LOREM_IPSUM_SOURCE
import kotlin.jvm.internal.Ref

class DeferredAction(
    private val target: Any,
    private val width: Int,
    private val typeCnt: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (typeCnt) {
        0 -> {
            (target as SelectableInfo).let { it.textLayoutResult.getLineForOffset(width) }
        }
        // Reads index element modulo width and then increments element, so with element 5 and
        // width 3 it reads index 2.
        1 -> {
            (target as Ref.IntRef).let { LOREM_IPSUM_SOURCE[it.element++ % width] }
        }
        else -> {
            (target as (Int) -> Unit).invoke(width)
        }
    }
}
