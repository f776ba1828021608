/*
 * Supplies a fixed production environment as the app's EnvironmentFetcher.
 */
package com.alviren.mclaren.environment

import com.alviren.mclaren.config.Environment
import com.alviren.mclaren.config.EnvironmentFetcher
import com.alviren.mclaren.config.EnvironmentType
import org.koin.core.annotation.Single

@Single(binds = [EnvironmentFetcher::class])
class ReleaseEnvironmentFetcher : EnvironmentFetcher {
    /**
     * Builds a new Environment on each read, always named Production.
     */
    override val currentEnvironment: Environment
        get() = Environment(name = "Production", type = EnvironmentType.PRODUCTION)
}
