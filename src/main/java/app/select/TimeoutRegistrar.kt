/*
 * Registers a SelectTimeout clause with a select. A positive timeMillis schedules a
 * DispatchRunnable on the Delay of the select's context. The returned handle goes to
 * disposeOnCompletion, so the timer is disposed when the select completes.
 */
package app.select

import app.tasks.DispatchRunnable
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

internal object TimeoutRegistrar {
    val REGISTER: (SelectTimeout, SelectInstance<*>, Any?) -> Unit = { timeout, selectInstance, _ ->
        val timeoutMillis = timeout.timeMillis
        // A non-positive timeout selects the clause right away.
        if (timeoutMillis <= 0) {
            selectInstance.selectInRegistrationPhase(Unit)
        } else {
            val dispatchRunnable = DispatchRunnable(selectInstance, timeout, 13)
            // This cast throws ClassCastException for any SelectInstance that is not a
            // SelectImplementation.
            val selectImplemented = selectInstance as SelectImplementation<*>
            val context = selectImplemented.context
            val invokeOnTimeout = context.delay.invokeOnTimeout(timeoutMillis, dispatchRunnable, context)
            selectImplemented.disposeOnCompletion(invokeOnTimeout)
        }
    }
}
