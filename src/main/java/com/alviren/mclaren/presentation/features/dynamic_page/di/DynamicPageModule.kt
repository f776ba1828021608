/*
 * Lets Koin pick up the annotated definitions in the dynamic_page feature packages by component
 * scanning.
 */
package com.alviren.mclaren.presentation.features.dynamic_page.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.presentation.features.dynamic_page**")
class DynamicPageModule
