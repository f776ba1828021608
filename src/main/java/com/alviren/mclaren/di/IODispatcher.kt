/*
 * Koin qualifier selecting the Dispatchers.IO binding for blocking input and output work.
 */
package com.alviren.mclaren.di

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IODispatcher
