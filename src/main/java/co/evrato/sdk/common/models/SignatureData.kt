/*
 * Reads the signature fields out of a ResponseData by casting. A missing key comes back as an
 * empty string, so the String getters return empty. timeStamp instead throws ClassCastException.
 */
package co.evrato.sdk.common.models

class SignatureData(val data: ResponseData, override val result: Int, override val message: String) : BaseResponse {
    val signature: String
        get() = data.get("signature") as String
    val timeStamp: Long
        get() = data.get("timeStamp") as Long
    val userId: String
        get() = data.get("userId") as String

    override fun toString(): String {
        return "Data: {$data}, result: $result, message $message"
    }
}
