/*
 * Returns a fixed relative schedule path that never depends on input or state.
 */
package com.alviren.mclaren.domain.feed.usecase

import org.koin.core.annotation.Single

@Single
class GetScheduleUrlUseCase {
    operator fun invoke(): String = SCHEDULE_URL

    companion object {
        private const val SCHEDULE_URL = "/screens/en/racing/formula-1/current/schedule"
    }
}
