/*
 * Koin module supplying one app-wide coroutine scope and four dispatchers, each bound once under
 * its own qualifier annotation, so injection sites choose a dispatcher by qualifier rather than by
 * type alone.
 */
package com.alviren.mclaren.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
class DataFlowModule {
    /**
     * SupervisorJob stops one failed child from cancelling its siblings or the scope; children run
     * on Default unless they pick another dispatcher.
     */
    @Single
    @ApplicationScope
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Single
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Single
    @IODispatcher
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Single
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Immediate runs work at once when already on the main thread instead of posting it again.
     */
    @Single
    @MainImmediateDispatcher
    fun provideMainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
}
