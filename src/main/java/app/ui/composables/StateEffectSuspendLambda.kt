/*
 * Provides a suspending callback with two modes fixed by the constructor used. The state
 * constructor sets caseIndex 0: a Boolean input that differs from currentState fires the optional
 * change callback and flips toggleState. The selection constructor sets caseIndex 1: a
 * CoroutineScope input gets three undispatched coroutines sharing the same selection state and
 * pointer scope. Fields a mode does not use are null, and only the matching branch reads them with
 * !!.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.composables

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import textinput.TextFieldSelectionObserverLambda
import textselection.TextFieldSelectionLambda

public class StateEffectSuspendLambda : suspend (Any?) -> Any? {
    private val caseIndex: Int
    private val currentState: State<Boolean>?
    private val onValueChange: State<((Boolean) -> Unit)?>?
    private val toggleState: MutableState<Boolean>?
    private val selectionState: TextFieldSelectionState?
    private val pointerInputScope: PointerInputScope?
    private val flag: Boolean

    public constructor(
        selectionState: TextFieldSelectionState,
        pointerInputScope: PointerInputScope,
        flag: Boolean,
        continuation: Continuation<*>?,
    ) {
        this.caseIndex = 1
        this.currentState = null
        this.onValueChange = null
        this.toggleState = null
        this.selectionState = selectionState
        this.pointerInputScope = pointerInputScope
        this.flag = flag
    }

    public constructor(
        currentState: State<Boolean>,
        onValueChange: State<((Boolean) -> Unit)?>,
        toggleState: MutableState<Boolean>,
        continuation: Continuation<*>?,
    ) {
        this.caseIndex = 0
        this.currentState = currentState
        this.onValueChange = onValueChange
        this.toggleState = toggleState
        this.selectionState = null
        this.pointerInputScope = null
        this.flag = false
    }

    override suspend fun invoke(input: Any?): Any? {
        if (caseIndex == 0) {
            val newValue = input as Boolean
            // For example, current true and input false calls the callback with false and flips
            // toggleState; equal values change nothing.
            if (currentState!!.value != newValue) {
                onValueChange!!.value?.invoke(newValue)
                // toggleState is flipped even when the callback state holds null.
                toggleState!!.value = !toggleState.value
            }
            return Unit
        }
        val coroutineScope = input as CoroutineScope
        // UNDISPATCHED runs each block in the caller's thread until its first suspension, so the
        // three start in launch order.
        val coroutineStart = CoroutineStart.UNDISPATCHED
        val selectionState = this.selectionState!!
        val pointerInputScope = this.pointerInputScope!!
        coroutineScope.launch(
            start = coroutineStart,
            block = TextFieldSelectionObserverLambda(selectionState, pointerInputScope, null, 4),
        )
        coroutineScope.launch(
            start = coroutineStart,
            block = TextFieldSelectionLambda(pointerInputScope, selectionState, flag, null),
        )
        // Only the third Job is returned; the first two are not kept here.
        return coroutineScope.launch(
            start = coroutineStart,
            block = TextFieldSelectionLambda(selectionState, pointerInputScope, flag, null),
        )
    }
}
