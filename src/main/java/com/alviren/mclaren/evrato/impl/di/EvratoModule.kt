/*
 * Koin module that registers the annotated components found under the com.alviren.mclaren
 * packages.
 */
package com.alviren.mclaren.evrato.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren**")
class EvratoModule
