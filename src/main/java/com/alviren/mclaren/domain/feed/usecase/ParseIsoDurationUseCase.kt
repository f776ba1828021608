/*
 * Parses an ISO-8601 duration string, mapping null, blank or unparseable input to zero instead of
 * throwing.
 */
package com.alviren.mclaren.domain.feed.usecase

import kotlin.time.Duration
import org.koin.core.annotation.Single

@Single
class ParseIsoDurationUseCase {
    operator fun invoke(duration: String?): Duration {
        return duration?.takeIf { it.isNotBlank() }
            ?.let { runCatching { Duration.parseIsoString(it) }.getOrDefault(Duration.ZERO) }
            ?: Duration.ZERO
    }
}
