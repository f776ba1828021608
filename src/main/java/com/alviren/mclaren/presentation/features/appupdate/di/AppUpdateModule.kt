package com.alviren.mclaren.presentation.features.appupdate.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Scans the app-update feature: UpdateCheckViewModel and the per-Activity InAppUpdateHelper.
 */
@Module
@ComponentScan("com.alviren.mclaren.presentation.features.appupdate**")
class AppUpdateModule
