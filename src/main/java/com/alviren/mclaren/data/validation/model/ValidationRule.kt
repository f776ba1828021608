package com.alviren.mclaren.data.validation.model

/**
 * Rule describing a predicate that must be satisfied for a source object.
 * The `valueProvider` extracts the candidate value from the source; `validator`
 * checks whether that value is acceptable.
 */
public data class ValidationRule<T>(
	val name: String,
	val valueProvider: (T) -> Any?,
	val validator: suspend (Any?) -> Boolean,
)
