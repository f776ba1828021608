/*
 * Koin scans the home feature packages for annotated components and gathers them into this one
 * module.
 */
package com.alviren.mclaren.presentation.features.home.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.presentation.features.home**")
class HomeModule
