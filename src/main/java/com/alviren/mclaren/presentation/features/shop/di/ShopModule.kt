/*
 * Koin module that scans packages under the shop feature for annotated definitions.
 */
package com.alviren.mclaren.presentation.features.shop.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.presentation.features.shop**")
class ShopModule
