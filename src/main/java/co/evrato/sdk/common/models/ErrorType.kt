/*
 * Names four failure kinds, from a missing project URL to a resource that failed to load.
 */
package co.evrato.sdk.common.models

enum class ErrorType{
    MISSED_PROJECT_URL,
    ERROR_FETCHING_EMBED_URL,
    DECODING_FAILED,
    FAILED_TO_LOAD_RESOURCE
}
