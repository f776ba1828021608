/*
 * Wraps a single token string; equality, copying and toString come from the data class.
 */
package co.evrato.sdk.common.models

data class Credentials (
    val token: String,
)
