package com.alviren.mclaren.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Scans the whole com.alviren.mclaren tree, the same range as EvratoDomainModule.
 */
@Module
@ComponentScan("com.alviren.mclaren**")
class AppModule
