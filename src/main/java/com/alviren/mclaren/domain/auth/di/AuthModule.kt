/*
 * Koin annotation module that scans every package under com.alviren.mclaren.domain for annotated
 * components.
 */
package com.alviren.mclaren.domain.auth.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.domain.**")
class AuthModule
