/*
 * Registers DiscoverViewModel with Koin, reachable through DiscoverModule's `module` property.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.presentation.features.discover.di.DiscoverModule
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The custom getter rebuilds the module and its definition on every read instead of holding one
 * stored instance.
 */
val com_alviren_mclaren_presentation_features_discover_di_DiscoverModule: org.koin.core.module.Module get() = module { viewModelOf(::com.alviren.mclaren.presentation.features.discover.DiscoverViewModel) }

// module DiscoverModule
val DiscoverModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_presentation_features_discover_di_DiscoverModule
