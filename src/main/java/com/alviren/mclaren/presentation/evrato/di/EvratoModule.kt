/*
 * Koin module that scans com.alviren.mclaren packages for annotated components and registers one
 * shared IdentifyKit built by IdentifyKit.default().
 */
package com.alviren.mclaren.presentation.evrato.di

import co.evrato.identifykit.IdentifyKit
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
@ComponentScan("com.alviren.mclaren**")
class EvratoModule {
    @Single
    fun provideIdentifyKit(): IdentifyKit = IdentifyKit.default()
}
