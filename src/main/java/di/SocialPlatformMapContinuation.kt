/*
 * Carries the values of a SocialBlockMapper.mapSocial call between suspensions, with typed slots
 * for a Social block and a SocialPlatformDto alongside untyped ones. On resumption it re-enters
 * mapSocial through the standard library's internal ContinuationImpl, which the file-level
 * suppressions expose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.SocialBlockMapper
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.common.model.SocialPlatformDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of a suspended SocialBlockMapper.mapSocial call.
class SocialPlatformMapContinuation(
    @JvmField val mapper: SocialBlockMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var social: ContentBlockDto.Social? = null
    @JvmField var savedValue: Any? = null
    @JvmField var platform: SocialPlatformDto? = null
    @JvmField var mapped: Any? = null
    @JvmField var result: Any? = null
    /**
     * Starts at 0, and invokeSuspend only ORs in the sign bit.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of this continuation.
        label = label or Int.MIN_VALUE
        // Re-enters mapSocial, not map, passing null and this object, and returns its result
        // unchanged.
        return (mapper::mapSocial as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
