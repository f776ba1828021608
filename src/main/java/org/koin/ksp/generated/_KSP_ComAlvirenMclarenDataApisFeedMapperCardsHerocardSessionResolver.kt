/*
 * Records that SessionResolver belongs to the tagged feed network module, with no extra bindings
 * and no dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.SessionResolver"
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsHerocardSessionResolver
