/*
 * Records ActivityDtoMapper as a generic Mapper built from a UI date-time formatter, activity item
 * mappers and a logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Six card mapper definitions in this module bind ActivityItemMapper, and that type is what the
 * mappers label asks for.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.mapper.Mapper"],
    dependencies = [
        "uiDateTimeFormatter:com.alviren.mclaren.datetime.UiDateTimeFormatter", "mappers:com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper", "logger:com.alviren.mclaren.domain.logger.Logger",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.ActivityDtoMapper",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperActivityDtoMapper
