package com.alviren.mclaren.presentation.features.settings.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Scans every package under com.alviren.mclaren, not only the settings package.
 */
@ComponentScan("com.alviren.mclaren.**")
@Module
class SettingsModule
