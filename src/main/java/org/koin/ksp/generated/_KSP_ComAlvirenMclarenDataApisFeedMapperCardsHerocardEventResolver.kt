/*
 * Records EventResolver as a definition in module q1z6mu, listing neither binds nor dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Without binds, this is looked up only as EventResolver.
 */
@MetaDefinition(
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.EventResolver",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsHerocardEventResolver
