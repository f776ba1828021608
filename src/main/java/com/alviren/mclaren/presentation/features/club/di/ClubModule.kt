/*
 * Koin module that picks up annotated components under the club feature package.
 */
package com.alviren.mclaren.presentation.features.club.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.presentation.features.club**")
class ClubModule
