/*
 * Koin qualifier tagging the app-wide CoroutineScope binding; kept in class files only.
 */
package com.alviren.mclaren.di

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ApplicationScope
