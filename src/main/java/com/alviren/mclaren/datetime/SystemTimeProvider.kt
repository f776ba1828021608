/*
 * Supplies the current wall-clock time as epoch milliseconds from Clock.System, as one shared Koin
 * instance.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.alviren.mclaren.datetime

import com.alviren.maclaren.domain.datetime.TimeProvider
import kotlin.time.Clock
import org.koin.core.annotation.Single

@Single
class SystemTimeProvider : TimeProvider {
    override fun currentEpochMillis(): Long = Clock.System.now().toEpochMilliseconds()
}
