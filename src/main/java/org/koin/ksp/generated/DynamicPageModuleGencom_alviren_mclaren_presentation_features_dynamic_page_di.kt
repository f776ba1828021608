/*
 * Registers DynamicPageViewModel with Koin and exposes it as DynamicPageModule's `module`
 * property.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.presentation.features.dynamic_page.di.DynamicPageModule
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Through viewModelOf, the instance is tied to the Android owner that requests it, and its
 * constructor arguments come from the container.
 */
val com_alviren_mclaren_presentation_features_dynamic_page_di_DynamicPageModule: org.koin.core.module.Module get() = module { viewModelOf(::com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel) }

// module DynamicPageModule
val DynamicPageModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_presentation_features_dynamic_page_di_DynamicPageModule
