/*
 * Keeps the working state of FeedItemBaseMapper.create across suspensions: pieces of the item
 * being built, such as title, subtitle, sponsor, tags and two tiers. The file-level suppression
 * lets it refer to members that would otherwise not be visible. Each resume stores the outcome,
 * marks label and calls create again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package feed

import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.Sponsor

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.collections.immutable.ImmutableList

class CreateFeedItemContinuation(
    val mapper: FeedItemBaseMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var item: Any? = null
    var mapperState: Any? = null
    var idState: Any? = null
    var titleState: Any? = null
    var subtitleState: Any? = null
    var imageState: Any? = null
    var title: String? = null
    var subtitle: String? = null
    var sponsor: Sponsor? = null
    var tags: ImmutableList<*>? = null
    /**
     * Two separate tier slots are kept, so two Tier values can be held at the same moment.
     */
    var tierA: Tier? = null
    var tierB: Tier? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        label = label or Int.MIN_VALUE
        // Each of the five arguments is null on resume.
        return mapper.create(null, null, null, null, null, this)
    }
}
