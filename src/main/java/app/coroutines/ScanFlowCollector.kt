/*
 * Applies transform to the running value and each incoming value, stores the result in the shared
 * accumulator, then emits that result downstream.
 */
package app.coroutines

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class ScanFlowCollector(
    val accumulator: Ref.ObjectRef<Any?>,
    val transform: suspend (Any?, Any?) -> Any?,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val previousValue = accumulator.element
        accumulator.element = transform(previousValue, value)
        downstream.emit(accumulator.element)
    }
}
