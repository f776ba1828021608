/*
 * Registers StatisticMapper under the Mapper binding in the feed network module, with no
 * dependencies listed in its annotation.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [Mapper] definition of [StatisticMapper]
 *
 * @see StatisticMapper
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.mapper.Mapper"],
    value = "com.alviren.mclaren.data.apis.feed.mapper.StatisticMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperStatisticMapper
