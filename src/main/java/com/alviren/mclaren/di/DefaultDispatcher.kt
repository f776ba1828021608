/*
 * Koin qualifier selecting DataFlowModule's Dispatchers.Default binding at injection sites.
 */
package com.alviren.mclaren.di

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DefaultDispatcher
