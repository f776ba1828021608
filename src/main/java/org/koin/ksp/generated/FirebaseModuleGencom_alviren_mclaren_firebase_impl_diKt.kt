/*
 * Supplies the Koin module for FirebaseModule. Every read builds a new Module with
 * AppKoinModule(29) as its declaration, reached through the extension property.
 */
package org.koin.ksp.generated

import app.di.AppKoinModule
import com.alviren.mclaren.firebase.impl.di.FirebaseModule
import org.koin.core.module.Module
import org.koin.dsl.module

val com_alviren_mclaren_firebase_impl_di_FirebaseModule: Module get() = module(moduleDeclaration = AppKoinModule(29))

val FirebaseModule.module: Module get() = com_alviren_mclaren_firebase_impl_di_FirebaseModule
