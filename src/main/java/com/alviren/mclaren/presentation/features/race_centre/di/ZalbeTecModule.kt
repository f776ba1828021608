/*
 * Koin module that component-scans the race_centre package and its subpackages.
 */
package com.alviren.mclaren.presentation.features.race_centre.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.presentation.features.race_centre**")
class ZalbeTecModule
