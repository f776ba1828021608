/*
 * Koin qualifier selecting the Dispatchers.Main binding, which posts work to the Android main
 * thread.
 */
package com.alviren.mclaren.di

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainDispatcher
