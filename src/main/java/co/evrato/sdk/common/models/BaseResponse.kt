/*
 * The shared shape of response models: a numeric result code plus a text message.
 */
package co.evrato.sdk.common.models

/**
 * The result code and message that every identify API response carries.
 */
interface BaseResponse {
    val result: Int
    val message: String
}
