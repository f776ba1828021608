/*
 * Pairs mapped values, each possibly null, with an optional failure.
 */
package com.alviren.mclaren.data.validation.model

import com.alviren.mclaren.data.validation.FailureDetails

/**
 * Result container for multi-rule mapping.
 */
public data class MultiMappingResult<R>(val values: List<R?>, val failure: FailureDetails?) {
	/**
	 * Depends only on failure; values are never inspected.
	 */
	val isSuccess: Boolean get() = failure == null

	val isFailure: Boolean get() = failure != null
}
