package com.alviren.mclaren.domain.appupdate.di

import kotlin.annotation.AnnotationRetention
import org.koin.core.annotation.Qualifier

/**
 * Qualifier for the app's current version code.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class AppVersionCode
