/*
 * Singleton that builds one logging experience-view listener on first access and returns that same
 * instance each time; it logs through this class's logger.
 */
package com.alviren.mclaren.presentation.evrato.enviroment

import co.evrato.sdk.launcherkit.ExperienceViewListener
import com.alviren.mclaren.domain.logger.Logger
import org.koin.core.annotation.Single

@Single
class EvratoExperienceListener(
    val logger: Logger
) {
    private val listenerLazy = lazy {
        LoggingExperienceViewListener(this)
    }

    val listener: ExperienceViewListener
        get() = listenerLazy.value
}
