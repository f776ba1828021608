/*
 * Resumable state for ContentMapper.map, holding content, the resume label and the last result;
 * invokeSuspend stores the outcome and re-enters map with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContentMapContinuation(
    val mapper: ContentMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var content: Any? = null
    var label: Int = 0
    var result: Any? = null

    /**
     * Sets label's sign bit without clearing the low bits and passes null plus this object to map.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return mapper.map(null, this)
    }
}
