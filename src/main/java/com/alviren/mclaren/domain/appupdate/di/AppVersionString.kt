package com.alviren.mclaren.domain.appupdate.di

import kotlin.annotation.AnnotationRetention
import org.koin.core.annotation.Qualifier

/**
 * Qualifier for the app's current version name.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class AppVersionString
