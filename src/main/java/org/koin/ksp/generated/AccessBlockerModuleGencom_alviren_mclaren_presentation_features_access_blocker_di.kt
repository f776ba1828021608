/*
 * Declares the Koin module that supplies AccessBlockerViewModel. It attaches that module to
 * AccessBlockerModule through the `module` extension property, which forwards to the top-level
 * value.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.presentation.features.access_blocker.di.AccessBlockerModule
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The property has a custom getter and no backing field, so each read builds a fresh Module.
 * viewModelOf takes every constructor argument of the view model from the container when the view
 * model is created.
 */
val com_alviren_mclaren_presentation_features_access_blocker_di_AccessBlockerModule: org.koin.core.module.Module get() = module { viewModelOf(::com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerViewModel) }

// module AccessBlockerModule
val AccessBlockerModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_presentation_features_access_blocker_di_AccessBlockerModule
