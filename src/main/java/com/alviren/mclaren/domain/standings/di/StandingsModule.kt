/*
 * Declares a Koin module that scans every com.alviren.mclaren package for annotated components.
 */
package com.alviren.mclaren.domain.standings.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren**")
class StandingsModule
