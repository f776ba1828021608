/*
 * Holds either a mapped item or its failure details.
 */
package com.alviren.mclaren.data.validation.model

import com.alviren.mclaren.data.validation.FailureDetails

/** Sealed class representing mapping result */
sealed class MappingResult<out T> {

	data class Success<T>(val item: T) : MappingResult<T>()

	/**
	 * Typing it as Nothing lets it fit any MappingResult.
	 */
	data class Failure(val details: FailureDetails) : MappingResult<Nothing>()
}
