/*
 * Practice, qualifying parts, sprint sessions and the race are declared in weekend order, with
 * UNKNOWN last as the fallback.
 */
package com.alviren.mclaren.domain.common.model.session

/**
 * Kind of a race weekend session. Generic qualifying is mapped to Q3 and sprint races to SPRINT;
 * a missing or unrecognised type is UNKNOWN.
 */
enum class SessionType {
    FP1,
    FP2,
    FP3,
    Q1,
    Q2,
    Q3,
    SPRINT_QUALIFYING,
    SPRINT,
    RACE,
    UNKNOWN,
}
