/*
 * Carries the suspended state of a HeroCardItemMapper.map call. Each resume stores the Result,
 * sets the label's sign bit and calls map again with seven null arguments and this object.
 * Whatever map returns goes back to ContinuationImpl. Typed fields such as userProfile, payload,
 * cardType and wrappedContent keep values across suspension points.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.HeroCardItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.ResolvedWrappedActivity
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.cards.HeroCardPayloadDto
import com.alviren.mclaren.domain.feed.model.HeroCardType
import com.alviren.mclaren.domain.feed.model.WrappedContent
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HeroCardMapContinuation(
    val mapper: HeroCardItemMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {


    var result: Any? = null
    var userProfile: UserProfile? = null
    var eventResource: Any? = null
    var attributesDto: ActivityItemAttributesDto? = null
    var payloadData: Any? = null
    var wrappedActivity: ResolvedWrappedActivity? = null
    var first: Any? = null
    var input: Any? = null
    var resolvedWrapped: ResolvedWrappedActivity? = null
    var second: Any? = null
    var extra: Any? = null
    var content: Any? = null
    var wrappedContent: WrappedContent? = null
    var cardType: HeroCardType? = null
    var payload: HeroCardPayloadDto? = null
    var stateLabel: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result goes into input, and the result field is not written here.
        this.input = result
        // Label 1 becomes Int.MIN_VALUE + 1, so the low bits still hold the resume point.
        stateLabel = stateLabel or Int.MIN_VALUE
        return mapper.map(null, null, null, null, null, null, null, this)
    }



}
