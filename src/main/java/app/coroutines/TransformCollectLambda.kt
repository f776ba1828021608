/*
 * Acts as a two-argument suspend lambda that, given a FlowCollector, emits initialValue and then,
 * for each value from source, the running result of transform, as in a scan. For example, initial
 * 0 with addition over 1, 2, 3 emits 0, 1, 3, 6. create binds the collector to a fresh instance
 * with its own completion, and invoke always goes through create, so collector is set before
 * invokeSuspend reads it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformCollectLambda(
    val source: Flow<Any?>,
    val initialValue: Any?,
    val transform: suspend (Any?, Any?) -> Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    lateinit var collector: FlowCollector<Any?>

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = TransformCollectLambda(source, initialValue, transform, completion as Continuation<Any?>)
        lambda.collector = value as FlowCollector<Any?>
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is the collector and p2 the caller's continuation.
        return (create(p1, p2 as Continuation<*>) as TransformCollectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The suspending body runs as a nested coroutine that completes this lambda's caller directly.
        val body: suspend () -> Unit = {
            val accumulator = Ref.ObjectRef<Any?>()
            accumulator.element = initialValue

            collector.emit(initialValue)

            val scanCollector = ScanFlowCollector(
                accumulator = accumulator,
                transform = transform,
                downstream = collector
            )

            source.collect(scanCollector)
        }
        return body.startCoroutineUninterceptedOrReturn(completion!!)
    }
}
