package com.alviren.mclaren.dependencies.evrato.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * The component scan covers every package under com.alviren.mclaren, not only evrato.
 */
@Module
@ComponentScan("com.alviren.mclaren**")
class EvratoDomainModule
