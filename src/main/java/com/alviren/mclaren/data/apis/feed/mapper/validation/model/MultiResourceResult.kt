package com.alviren.mclaren.data.apis.feed.mapper.validation.model

import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult

/**
 * Holds one mapped value per resource, entries nullable, plus an optional failure.
 */
internal data class MultiResourceResult<R : Any>(
    val values: List<R?>,
    val failure: ActivityItemMapResult.Failure?
)
