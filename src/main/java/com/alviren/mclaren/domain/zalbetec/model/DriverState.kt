/*
 * Live timing driver states: on track, in the pit, the non-classified outcomes, finished, and the
 * qualifying eliminations.
 */
package com.alviren.mclaren.domain.zalbetec.model

/**
 * On-track state of a driver in Race Centre live timing. OUT_Q1 and OUT_Q2 mark drivers knocked
 * out in that qualifying part; an unrecognised state is UNKNOWN.
 */
enum class DriverState {
    RACING,
    PIT,
    DNF,
    DSQ,
    DNS,
    DNQ,
    FINISHED,
    OUT_Q1,
    OUT_Q2,
    UNKNOWN,
}
