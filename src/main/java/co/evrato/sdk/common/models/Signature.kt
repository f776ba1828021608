/*
 * Holds a signature together with its user id and a timestamp.
 */
package co.evrato.sdk.common.models

data class Signature(
    val signature: String,
    val userId: String,
    val timestamp: Long
)
