package com.alviren.mclaren.data.apis.feed.mapper.validation.model

import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult

/**
 * Pairs a nullable mapped value with a nullable failure; both may be null, and both default to null.
 */
data class ResourceResult<R : Any>(
    val value: R? = null,
    val failure: ActivityItemMapResult.Failure? = null
)
