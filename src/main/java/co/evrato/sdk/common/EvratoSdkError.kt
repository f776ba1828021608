package co.evrato.sdk.common

import co.evrato.sdk.common.exceptions.EvratoSdkException
import co.evrato.sdk.common.models.ErrorType

/**
 * Represents a custom error object that encapsulates specific error information.
 *
 * This class extends [EvratoSdkException] and holds details about the error type and any additional metadata.
 *
 * @property errorType Type of the error, indicating the specific category of error that occurred.
 * @property cause Optional exception that caused this error. If provided, it represents the root cause of the error.
 * @property metadata Map for storing any additional metadata related to the error. This can include extra context or supplementary information about the error. Empty when not given.
 */
class EvratoSdkError(
    private val errorType: ErrorType,
    cause: java.lang.Exception?,
    private val metadata: Map<String, Any?>
) : EvratoSdkException(null, cause) {

    /**
     * Lets callers pass only a type and an optional cause, with metadata defaulting to an empty
     * map.
     */
    constructor(errorType: ErrorType, cause: java.lang.Exception? = null) : this(errorType, cause, emptyMap())

    override fun toString(): String {
        // The base message is always null, so this text is built from errorType, metadata and the
        // cause's message, falling back to "Unspecified" when the cause or its message is null.
        return "${javaClass.name}: $errorType metadata=$metadata cause ${cause?.message ?: "Unspecified"}"
    }
}
