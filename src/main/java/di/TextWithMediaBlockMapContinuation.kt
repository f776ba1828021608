/*
 * Resumable state for TextWithMediaBlockMapper.mapMedia, with slots for block, blocks, label and
 * the last result; invokeSuspend re-enters mapMedia with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.TextWithMediaBlockMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TextWithMediaBlockMapContinuation(
    val mapper: TextWithMediaBlockMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var block: Any? = null
    var blocks: Any? = null
    var label: Int = 0
    var result: Any? = null

    /**
     * Stores the Result, sets the sign bit of label and keeps its lower bits, then calls mapMedia
     * with a null first argument.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return mapper.mapMedia(null, this)
    }
}
