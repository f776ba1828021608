/*
 * Four session phases declared in chronological order, so ordinal order follows time.
 */
package com.alviren.mclaren.domain.zalbetec.model

/**
 * Phase of a Race Centre session, from before the start through to the post-session review.
 */
enum class SessionStateType {
    UPCOMING,
    BUILDUP,
    LIVE,
    REVIEW,
}
