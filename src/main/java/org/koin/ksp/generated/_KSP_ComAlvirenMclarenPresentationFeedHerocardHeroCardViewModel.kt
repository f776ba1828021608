/*
 * Records HeroCardViewModel in FeedModule with no extra bindings. It is built from a
 * HeroCardStateManager and a FetchActivityUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies = ["stateManager:com.alviren.mclaren.domain.feed.manager.HeroCardStateManager",
    "fetchActivityUseCase:com.alviren.mclaren.domain.feed.usecase.FetchActivityUseCase"], moduleTagId = "s524cv:ComAlvirenMclarenPresentationFeedDiFeedModule", value = "com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel")
class _KSP_ComAlvirenMclarenPresentationFeedHerocardHeroCardViewModel
