/*
 * Supplies the Koin module for FormatterModule. The extension property calls the top-level getter,
 * which builds a new Module from ModuleSetup(0) on each read.
 */
package org.koin.ksp.generated

import app.di2.ModuleSetup
import com.alviren.mclaren.data.toolkit.formatter.di.FormatterModule
import org.koin.core.module.Module
import org.koin.dsl.module

val com_alviren_mclaren_data_toolkit_formatter_di_FormatterModule: Module get() = module(moduleDeclaration = ModuleSetup(0))

val FormatterModule.module: Module get() = com_alviren_mclaren_data_toolkit_formatter_di_FormatterModule
