/*
 * Holds HeroCardStateManager.updateHeroCard's card, card state, snapshot, label and resumed value
 * across a suspension. invokeSuspend then re-enters updateHeroCard with this object so the paused
 * call continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package herocard

import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [HeroCardStateManager.updateHeroCard].
 */
class UpdateHeroCardContinuation(
    val instance: HeroCardStateManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var pendingCard: Any? = null
    var cardState: Any? = null
    var suspendLabel: Int = 0
    var resumeValue: Any? = null

    var stateSnapshot: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result is stored whole, and the re-entry below passes null for the card argument, so
        // any value needed after resuming must already sit in these fields.
        resumeValue = result
        suspendLabel = suspendLabel or (Int.MIN_VALUE)
        // Re-enters the suspend function with this continuation so it resumes its state machine
        val updateHeroCard =
            HeroCardStateManager::updateHeroCard as (HeroCardStateManager, Any?, Continuation<Any?>) -> Any?
        return updateHeroCard(instance, null, this)
    }
}
