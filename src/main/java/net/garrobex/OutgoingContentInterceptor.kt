/*
 * Pipeline interceptor that gives handler the call context and the current subject, then proceeds
 * with the returned content. arity decides which subjects are handled and how a null result is
 * treated.
 */
package net.garrobex

import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext

class OutgoingContentInterceptor(
    val handler: suspend (Any, Any) -> Any?,
    val arity: Int,
) {

    suspend operator fun invoke(context: PipelineContext<Any, *>, content: Any) {
        when (arity) {
            // Subjects that are not OutgoingContent pass through untouched. A null handler result
            // throws NullPointerException at !!.
            0 -> when (content) {
                is OutgoingContent -> context.proceedWith(handler(context.context, content)!!)
                else -> return
            }

            1 -> when (content) {
                is OutgoingContent -> {
                    // A null result keeps the current subject. A non-null result that is not
                    // OutgoingContent throws ClassCastException.
                    val result = handler(context.context, content) as OutgoingContent? ?: return
                    context.proceedWith(result)
                }

                else -> return
            }

            else -> {
                // Every subject type reaches the handler here.
                val result = handler(context.context, content) as OutgoingContent?
                if (result != null) {
                    context.proceedWith(result)
                }
            }
        }
    }

}
