/*
 * Gives InterceptorsModule a Koin module, rebuilt from ModuleSetup(2) on every read of either
 * property.
 */
package org.koin.ksp.generated

import app.di2.ModuleSetup
import com.alviren.mclaren.di.InterceptorsModule
import org.koin.core.module.Module
import org.koin.dsl.module

val com_alviren_mclaren_di_InterceptorsModule: Module get() = module(moduleDeclaration = ModuleSetup(2))

val InterceptorsModule.module: Module get() = com_alviren_mclaren_di_InterceptorsModule
