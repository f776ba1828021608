/*
 * Records AllActivitiesDtoMapper as a generic Mapper whose single input is the ActivityDtoMapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It asks for ActivityDtoMapper by class. Three definitions here bind the generic Mapper, so that
 * type alone would not pick one.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.mapper.Mapper"],
    dependencies = [
        "itemMapper:com.alviren.mclaren.data.apis.feed.mapper.ActivityDtoMapper",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperAllActivitiesDtoMapper
