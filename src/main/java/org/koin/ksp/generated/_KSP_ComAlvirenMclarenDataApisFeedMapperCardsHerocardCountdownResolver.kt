/*
 * Records CountdownResolver as a definition with no binds and no dependencies, placed in module
 * q1z6mu.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Without binds, only a request for CountdownResolver itself matches it.
 */
@MetaDefinition(
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.CountdownResolver",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsHerocardCountdownResolver
