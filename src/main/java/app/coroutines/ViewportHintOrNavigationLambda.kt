/*
 * Packs two unrelated three-argument suspend lambdas into one class, chosen by kind: kind 0 picks
 * which of two paging viewport hints to keep for a load type, and kind 1 hands a navigation event
 * to handleNavigationEvent. invoke makes a fresh instance that holds the captured state and the
 * call's arguments, then runs invokeSuspend on it at once. invokeSuspend has no suspension point,
 * so invoke returns the chosen hint or Unit directly.
 */
package app.coroutines

import androidx.compose.runtime.MutableState
import androidx.paging.GenerationalViewportHint
import androidx.paging.LoadType
import androidx.paging.shouldPrioritizeOver
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents
import com.alviren.mclaren.presentation.feed.navigation.handleNavigationEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class ViewportHintOrNavigationLambda private constructor(
    val kind: Int,
    val state: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    var value: Any? = null
    var secondary: Any? = null

    constructor(loadType: LoadType, completion: Continuation<Any?>?) : this(0, loadType, completion)

    /**
     * The deep-link callback goes into secondary because state already holds the MutableState;
     * invoke reads it back from there to build the next instance.
     */
    constructor(
        onNavigateToDeepLink: Function1<Any?, Unit>,
        state: MutableState<Any?>,
        completion: Continuation<Any?>?
    ) : this(1, state, completion) {
        secondary = onNavigateToDeepLink
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val k = kind
        val s = state
        val c = p3 as Continuation<Any?>
        return when (k) {
            0 -> {
                // The first argument is treated as the new hint and the second as the one it is
                // compared against.
                val newState = p1 as GenerationalViewportHint
                val oldState = p2 as GenerationalViewportHint
                val loadType = s as LoadType
                ViewportHintOrNavigationLambda(loadType, c).apply {
                    value = newState
                    secondary = oldState
                }.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Kind 1 ignores the first argument and uses only the second, the event.
                val newState = p2 as NavigationEvents
                val onNavigateToDeepLink = secondary as Function1<Any?, Unit>
                val state = s as MutableState<Any?>
                ViewportHintOrNavigationLambda(onNavigateToDeepLink, state, c).apply {
                    value = newState
                }.invokeSuspend(Result.success(Unit))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val newState = value as GenerationalViewportHint
                val oldState = secondary as GenerationalViewportHint
                val loadType = state as LoadType
                // The older hint is kept only when shouldPrioritizeOver returns true for this load
                // type; when it returns false, the new hint replaces it.
                if (oldState.shouldPrioritizeOver(newState, loadType)) {
                    oldState
                } else {
                    newState
                }
            }
            else -> {
                val newState = value as NavigationEvents
                val onNavigateToDeepLink = secondary as Function1<Any?, Unit>
                val state = state as MutableState<Any?>
                // The second lambda writes whatever the handler passes it into state, so the
                // MutableState changes as a side effect and this branch always returns Unit.
                newState.handleNavigationEvent(onNavigateToDeepLink) {
                    state.value = it
                }
                Unit
            }
        }
    }
}
