package com.alviren.mclaren.data.apis.feed.mapper.validation.model

import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult

/**
 * Pairs a nullable typed value with a nullable failure; both may be null, and both default to null.
 */
data class TypedValidationResult<T : Any>(
    val value: T? = null,
    val failure: ActivityItemMapResult.Failure? = null
)
