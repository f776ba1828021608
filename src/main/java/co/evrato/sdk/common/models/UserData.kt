/*
 * Response model that pairs a ResponseData payload with the BaseResponse result code and message.
 */
package co.evrato.sdk.common.models

class UserData(
    val data: ResponseData,
    override val result: Int,
    override val message: String
) : BaseResponse {

    override fun toString(): String =
        "Data: {$data}, result: $result, message $message"
}
