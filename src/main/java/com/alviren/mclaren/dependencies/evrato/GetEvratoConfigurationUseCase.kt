/*
 * Parameterless use case that returns the injected provider's EvratoConfiguration unchanged.
 */
package com.alviren.mclaren.dependencies.evrato

import com.alviren.mclaren.usecase.UseCase
import org.koin.core.annotation.Factory

/**
 * With Koin factory scope, a new instance is created for each request.
 */
@Factory
class GetEvratoConfigurationUseCase(private val configurationProvider: EvratoConfigurationProvider) :
  UseCase<Unit, EvratoConfiguration> {
  override fun execute(params: Unit): EvratoConfiguration = configurationProvider.getConfiguration()
}
