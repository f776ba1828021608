/*
 * Saves the locals of mapMerchandiseItems, including an iterator and an item collection, across a
 * suspension and resumes it. invokeSuspend records the outcome, sets the label's top bit and
 * re-enters mapMerchandiseItems with this object.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.mapper.cards.MerchandiseCardMapper
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MerchandiseCardSponsorContinuation(
    val mapper: MerchandiseCardMapper,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var source: Any? = null
    var title: kotlin.String? = null
    var sponsor: Sponsor? = null
    var profile: UserProfile? = null
    var item: Any? = null
    var entry: Any? = null
    var items: Collection<*>? = null
    var current: Any? = null
    /**
     * Storing the iterator lets it outlive the suspension, so the resumed walk over items can
     * continue from its last position instead of starting over.
     */
    var iterator: Iterator<*>? = null
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var ordinal: Int = 0
    var offset: Int = 0
    var total: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return mapper.mapMerchandiseItems(null, null, null, null, this)
    }
}
