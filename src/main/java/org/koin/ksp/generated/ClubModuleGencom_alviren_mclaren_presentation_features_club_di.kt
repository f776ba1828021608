/*
 * Registers ClubViewModel with Koin and exposes it as ClubModule's `module` property.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.presentation.features.club.di.ClubModule
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * viewModelOf takes each constructor argument from the container when the view model is first
 * requested for an owner.
 */
val com_alviren_mclaren_presentation_features_club_di_ClubModule: org.koin.core.module.Module get() = module { viewModelOf(::com.alviren.mclaren.presentation.features.club.ClubViewModel) }

// module ClubModule
val ClubModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_presentation_features_club_di_ClubModule
