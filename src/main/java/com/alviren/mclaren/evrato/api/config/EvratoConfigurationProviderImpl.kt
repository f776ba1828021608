package com.alviren.mclaren.evrato.api.config

import com.alviren.mclaren.dependencies.evrato.EvratoConfiguration
import com.alviren.mclaren.dependencies.evrato.EvratoConfigurationProvider
import com.alviren.mclaren.evrato.api.di.EvratoHost
import com.alviren.mclaren.evrato.api.di.EvratoProject
import org.koin.core.annotation.Single

@Single(binds = [EvratoConfigurationProvider::class])
internal class EvratoConfigurationProviderImpl(
    @EvratoHost private val host: String,
    @EvratoProject private val projectId: String,
) : EvratoConfigurationProvider {
    /**
     * A getter, so each read builds a new EvratoConfiguration from the injected host and
     * project id.
     */
    override fun getConfiguration(): EvratoConfiguration = EvratoConfiguration(staticHost = host, projectId = projectId)
}
