/*
 * Koin module whose definitions come from scanning the shared racecenter presentation package.
 */
package com.alviren.mclaren.presentation.shared.session.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.presentation.shared.racecenter")
class SharedUIModule
