/*
 * A Koin annotation module that scans the web launcher package tree for components.
 */
package com.alviren.mclaren.web.launcher.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.web.launcher.**")
class WebNavigationModule
