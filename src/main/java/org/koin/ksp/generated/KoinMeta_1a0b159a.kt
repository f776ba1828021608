/*
 * Describes DiscoverViewModel, bound as MVI in the discover module tag, with Analytics as its only
 * dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.alviren.mclaren.presentation.features.discover.DiscoverViewModel", binds = ["com.alviren.mclaren.mvi.MVI"], moduleTagId = "uxcbj2:ComAlvirenMclarenPresentationFeaturesDiscoverDiDiscoverModule", dependencies = ["analytics:com.alviren.mclaren.domain.analytics.Analytics"])
val _KSP_ComAlvirenMclarenMviMVI: Unit
    get() = Unit
