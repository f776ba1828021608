/*
 * Defines a Koin module that scans every package under the web domain for annotated definitions.
 */
package com.alviren.mclaren.domain.web.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.domain.web.**")
class WebDomainModule
