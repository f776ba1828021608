/*
 * Declares an empty Koin module that only carries scanning annotations.
 */
package com.alviren.mclaren.presentation.permissions.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Scans from the app's root package, not just the permissions package.
 */
@ComponentScan("com.alviren.mclaren**")
@Module
class PermissionsModule
