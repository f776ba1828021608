/*
 * Lists, as a closed set of cases, the ways a validation or mapping step can fail, each carrying
 * the data that describes its failure.
 */
package com.alviren.mclaren.data.validation

import com.alviren.mclaren.domain.common.model.Tier
import kotlin.reflect.KClass
import kotlinx.collections.immutable.ImmutableList

sealed class FailureDetails {
    data class RequiredPropertyMissing(
        val expectedType: KClass<*>,
        val propertyName: String
    ) : FailureDetails()

    data class TierNotAllowed(
        val userTier: Tier,
        val allowedTiers: ImmutableList<Tier>
    ) : FailureDetails()

    data class InvalidPayload(
        val expectedType: KClass<*>,
        val actualValue: String? = null
    ) : FailureDetails()

    data class UnexpectedError(val exception: Throwable? = null) : FailureDetails() {
        /**
         * Wraps a plain reason in an Exception, so it is held like a caught throwable.
         */
        constructor(reason: String): this(Exception(reason))
    }

    data class MissingResource(
        val resourceType: String,
        val resourceId: String
    ) : FailureDetails()
}
