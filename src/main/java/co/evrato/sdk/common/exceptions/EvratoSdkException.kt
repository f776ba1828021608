package co.evrato.sdk.common.exceptions

/**
 * Base class representing exceptions related to the Evrato SDK.
 *
 * @param message A custom message describing the exception (optional).
 * @param cause The underlying cause of the exception (optional).
 */
abstract class EvratoSdkException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
