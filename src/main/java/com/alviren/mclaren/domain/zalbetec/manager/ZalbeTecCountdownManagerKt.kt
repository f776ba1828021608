/*
 * Shared helpers for the countdown manager: the one-second tick, plus practice-session and
 * nonzero-time checks.
 */
@file:JvmName("ZalbeTecCountdownManagerKt")

package com.alviren.mclaren.domain.zalbetec.manager

import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.Countdown

internal const val TICK_INTERVAL_MS = 1_000L

// Only practice sessions show the remaining session time while live
internal val SessionType.showsTimeRemaining: Boolean
    get() = this in listOf(SessionType.FP1, SessionType.FP2, SessionType.FP3)

/**
 * Null, or all three fields zero, counts as not counting down.
 */
internal fun isCountingDown(countdown: Countdown?): Boolean =
    countdown != null && (countdown.hours > 0 || countdown.minutes > 0 || countdown.seconds > 0)
