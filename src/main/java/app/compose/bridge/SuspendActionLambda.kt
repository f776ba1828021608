/*
 * Runs one of three suspend actions chosen by kind, casting owner, secondArg and firstArg to
 * whatever that branch needs. Kind 0 classifies the text in secondArg over the range packed in
 * offset, and kind 1 animates a lazy item's placement relative to offset. Other kinds replace a
 * text field's selection with a suggested one. Two private helpers unpack offset on demand.
 */
package app.compose.bridge

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.lazy.layout.a
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import app.ui.composables.AnimateToLambda
import java.util.concurrent.CancellationException

/**
 * Suspend body shared by several coroutines; [kind] selects text classification (0), a lazy item
 * placement animation (1) or applying a long-press/double-click selection suggestion (other kinds).
 * [offset] holds a packed [IntOffset] for kind 1 and a packed [TextRange] otherwise.
 */
class SuspendActionLambda(val kind: Int, val owner: Any, val secondArg: Any?, val offset: Long, var firstArg: Any?) {

    suspend fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val classification = p as TextClassifier
                (owner as PlatformSelectionBehaviorsImpl).classifyText(secondArg as CharSequence, offsetAsTextRange(), classification)
            }
            1 -> {
                val spec = secondArg as FiniteAnimationSpec<IntOffset>
                val animator = owner as LazyLayoutItemAnimation
                try {
                    var spec = spec
                    // An idle animation first jumps to offset. A running one keeps its current
                    // value, and keeps the given spec only if that spec is a SpringSpec.
                    if (!animator.o.isRunning) {
                        animator.o.snapTo(offsetAsIntOffset())
                        animator.c.invoke()
                    } else {
                        if (spec !is SpringSpec<*>) spec = a
                    }
                    // After a snap the value equals offset, so the target is zero. For a running
                    // animation at (30,5) with offset (10,20), the target is (20,-15).
                    val delta = animator.o.value - offsetAsIntOffset()
                    animator.o.animateTo(delta, spec, block = AnimateToLambda(animator, delta, 2))
                    // These flags are reset only after animateTo returns normally; a cancellation
                    // skips them.
                    animator.isPlacementAnimationInProgress = false
                    animator.g = false
                } catch (e: CancellationException) {
                    // a cancelled animation simply ends
                }
            }
            else -> {
                val manager = owner as TextFieldSelectionState
                val rawSelection = (firstArg as PlatformSelectionBehaviors).suggestSelectionForLongPressOrDoubleClick(secondArg as CharSequence, offsetAsTextRange())
                // The suggestion is applied only when the field still shows the same text and
                // selection the request was made for and the suggestion differs from that
                // selection, so a stale result is dropped.
                if (!manager.g && rawSelection != null) {
                    if (manager.textFieldState.visualText.text == (secondArg as CharSequence) && manager.textFieldState.visualText.selection == offsetAsTextRange() && rawSelection != manager.textFieldState.visualText.selection) {
                        manager.textFieldState.selectCharsIn(rawSelection)
                    }
                }
            }
        }
        return Unit
    }

    // both value classes pack their first component into the high 32 bits
    private fun offsetAsIntOffset() = IntOffset((offset shr 32).toInt(), offset.toInt())

    private fun offsetAsTextRange() = TextRange((offset shr 32).toInt(), offset.toInt())
}
