/*
 * Koin qualifier selecting Dispatchers.Main.immediate, which skips re-dispatch when already on the
 * main thread.
 */
package com.alviren.mclaren.di

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainImmediateDispatcher
