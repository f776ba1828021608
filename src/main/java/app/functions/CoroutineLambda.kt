/*
 * Suspending helpers: inside a sequence builder, one emits a source's elements in random order and
 * one emits a result per neighbouring pair; inside a pointer-event scope, the third follows one
 * press from first down to release or cancellation. The shuffle copies the whole source into a
 * list first, so it cannot finish on an endless sequence, while the pair helper pulls elements one
 * at a time.
 */
package app.functions

import androidx.compose.foundation.gestures.NoPressGesture
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.a
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.coroutineStartForCurrentDispatchBehavior
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope
import kotlin.sequences.toMutableList

internal suspend fun <T> SequenceScope<T>.shuffledYield(
    source: Sequence<T>,
    random: Random,
) {
    val list = source.toMutableList()
    while (list.isNotEmpty()) {
        // Each remaining element is picked with chance 1/size: an index below the shrunk size
        // moves last into that slot and yields the element it displaced, while the top index
        // yields last itself; e.g. [a, b, c] with nextIndex 0 yields a and leaves [c, b].
        val nextIndex = random.nextInt(list.size)
        val last = list.removeLast()
        val result =
            if (nextIndex < list.size) {
                list.set(nextIndex, last)
            } else {
                last
            }
        yield(result)
    }
}

// Yields operation(previous, current) for each pair of neighbouring elements.
internal suspend fun <T, R> SequenceScope<R>.reduceYield(
    source: Sequence<T>,
    operation: (T, T) -> R,
) {
    val iterator = source.iterator()
    // Zero or one element yields nothing; n elements yield n - 1 results.
    if (!iterator.hasNext()) return
    var previous: T = iterator.next()
    while (iterator.hasNext()) {
        val element = iterator.next()
        yield(operation(previous, element))
        previous = element
    }
}

internal suspend fun AwaitPointerEventScope.detectTap(
    scope: CoroutineScope,
    gesture: Any,
    onTap: (
        (Any) -> Any
    )?,
    pressScope: PressGestureScopeImpl,
) {

    val upOrCancellation: PointerInputChange?
    val job =
        scope.launch(start = coroutineStartForCurrentDispatchBehavior) {
            launchedPressRelease(pressScope)
        }
    val down = awaitFirstDown()
    down.consume()
    if (gesture !== NoPressGesture) {
        scope.a(job) { pressGesture(gesture, pressScope, down) }
    }
    upOrCancellation = waitForUpOrCancellation()
    // A null result means the press was cancelled rather than lifted, so the release runs with
    // false and onTap is not called; a real up is consumed, released with true, then reported to
    // onTap at its position.
    if (upOrCancellation == null) {
        scope.a(job) { pressRelease(pressScope, flag = false) }
    } else {
        upOrCancellation.consume()
        scope.a(job) { pressRelease(pressScope, flag = true) }
        onTap?.invoke(upOrCancellation.position)
    }
}
