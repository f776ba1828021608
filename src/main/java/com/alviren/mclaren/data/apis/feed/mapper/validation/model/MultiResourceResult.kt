package com.alviren.mclaren.data.apis.feed.mapper.validation.model

import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult

/**
 * Holds the mapped value of each resource found, plus an optional failure.
 */
data class MultiResourceResult<R : Any>(
    val values: List<R>,
    val failure: ActivityItemMapResult.Failure?
)
