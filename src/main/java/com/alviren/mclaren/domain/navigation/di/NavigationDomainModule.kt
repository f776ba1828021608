/*
 * Koin module that scans the navigation domain packages for annotated components.
 */
package com.alviren.mclaren.domain.navigation.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.domain.navigation.**")
class NavigationDomainModule
