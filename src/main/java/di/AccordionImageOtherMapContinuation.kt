/*
 * Resumable state for AccordionImageMapper.mapMedia, with slots for block, content, label and the
 * last result; invokeSuspend re-enters mapMedia with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.AccordionImageMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AccordionImageOtherMapContinuation(
    val mapper: AccordionImageMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var block: Any? = null
    var content: Any? = null
    var label: Int = 0
    var result: Any? = null

    /**
     * Stores the Result, sets the sign bit of label without touching the lower bits, and calls
     * mapMedia with a null first argument.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return mapper.mapMedia(null, this)
    }
}
