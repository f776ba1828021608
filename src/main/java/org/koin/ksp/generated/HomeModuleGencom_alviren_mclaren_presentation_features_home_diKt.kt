/*
 * Gives HomeModule its Koin module. The extension property forwards to a getter that builds a new
 * Module from ModuleSetup(1) on every access.
 */
package org.koin.ksp.generated

import app.di2.ModuleSetup
import com.alviren.mclaren.presentation.features.home.di.HomeModule
import org.koin.core.module.Module
import org.koin.dsl.module

val com_alviren_mclaren_presentation_features_home_di_HomeModule: Module get() = module(moduleDeclaration = ModuleSetup(1))

val HomeModule.module: Module get() = com_alviren_mclaren_presentation_features_home_di_HomeModule
