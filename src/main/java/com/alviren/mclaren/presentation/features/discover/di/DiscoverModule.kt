/*
 * Registers with Koin every annotated class in the discover package and its subpackages.
 */
package com.alviren.mclaren.presentation.features.discover.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan(
    "com.alviren.mclaren.presentation.features.discover**"
)
class DiscoverModule
