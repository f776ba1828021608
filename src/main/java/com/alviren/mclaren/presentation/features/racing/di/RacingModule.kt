/*
 * Registers with Koin each annotated component in the racing feature package and its subpackages.
 */
package com.alviren.mclaren.presentation.features.racing.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.presentation.features.racing**")
class RacingModule
