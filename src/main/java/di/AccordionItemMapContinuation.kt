/*
 * Resumable state for AccordionImageMapper.mapItem, with typed slots for the accordion item, its
 * title, body, items and media items. invokeSuspend stores the resumed outcome and re-enters
 * mapItem with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.AccordionImageMapper
import com.alviren.mclaren.data.apis.article.model.AccordionItemDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.collections.immutable.ImmutableList

class AccordionItemMapContinuation(
    val mapper: AccordionImageMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var accordionItem: AccordionItemDto? = null
    var body: String? = null
    var items: ImmutableList<*>? = null
    var mediaItems: List<*>? = null
    /**
     * Resume point; only its sign bit is changed here.
     */
    var label: Int = 0
    var result: Any? = null
    var title: String? = null

    /**
     * Keeps the Result, marks label by ORing in Int.MIN_VALUE (0 becomes 0x80000000), then calls
     * mapItem with a null first argument so its inputs come from these fields.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return mapper.mapItem(null, this)
    }
}
