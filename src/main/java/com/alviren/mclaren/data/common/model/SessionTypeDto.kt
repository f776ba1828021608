/*
 * Maps session type strings onto constants. The lowercase, hyphenated wire spellings live only in
 * the SerialName values.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A session's type as the API spells it.
 */
@Serializable
enum class SessionTypeDto {
    @SerialName("fp1") FP1,
    @SerialName("fp2") FP2,
    @SerialName("fp3") FP3,
    @SerialName("q1") Q1,
    @SerialName("q2") Q2,
    @SerialName("q3") Q3,
    @SerialName("qualifying") QUALIFYING,
    @SerialName("sprint-qualifying") SPRINT_QUALIFYING,
    @SerialName("sprint-race") SPRINT_RACE,
    @SerialName("sprint") SPRINT,
    @SerialName("race") RACE,
    /**
     * UNKNOWN matches only the literal "unknown"; it is not a fallback for spellings missing from
     * this list.
     */
    @SerialName("unknown") UNKNOWN,
}
