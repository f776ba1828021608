/*
 * Supplies the Koin module for FirebaseConfigModule. Each read of either property builds a new
 * Module, with AppKoinModule(28) as its declaration block.
 */
package org.koin.ksp.generated

import app.di.AppKoinModule
import com.alviren.mclaren.data.firebaseconfig.di.FirebaseConfigModule
import org.koin.core.module.Module
import org.koin.dsl.module

val com_alviren_mclaren_data_firebaseconfig_di_FirebaseConfigModule: Module get() = module(moduleDeclaration = AppKoinModule(28))

val FirebaseConfigModule.module: Module get() = com_alviren_mclaren_data_firebaseconfig_di_FirebaseConfigModule
