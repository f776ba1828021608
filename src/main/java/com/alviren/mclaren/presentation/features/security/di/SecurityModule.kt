/*
 * Koin module that registers annotated definitions found under the security feature package and
 * its subpackages.
 */
package com.alviren.mclaren.presentation.features.security.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan( "com.alviren.mclaren.presentation.features.security**")
class SecurityModule
