/*
 * Maps the three lowercase tier strings from the API onto upper-case constants through SerialName.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Membership tier as the API spells it.
 */
@Serializable
enum class TierDto {
    @SerialName("anonymous")
    ANONYMOUS,

    @SerialName("free")
    FREE,

    @SerialName("paid")
    PAID,
}
