/*
 * Koin module that collects annotated definitions in the bloomreach package and its subpackages.
 */
package com.alviren.mclaren.dependencies.bloomreach.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.dependencies.bloomreach")
class BloomreachDomainModule
