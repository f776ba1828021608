/*
 * Seven race-result states, mapped from lowercase wire strings to uppercase constants; the
 * abbreviations are kept as the API sends them.
 */
package com.alviren.mclaren.data.apis.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A driver's state in a race result as the API spells it.
 */
@Serializable
enum class DriverStateDto {
    @SerialName("fastest") FASTEST,
    @SerialName("leader") LEADER,
    @SerialName("running") RUNNING,
    @SerialName("dnf") DNF,
    @SerialName("dns") DNS,
    @SerialName("dsq") DSQ,
    @SerialName("finished") FINISHED,
}
