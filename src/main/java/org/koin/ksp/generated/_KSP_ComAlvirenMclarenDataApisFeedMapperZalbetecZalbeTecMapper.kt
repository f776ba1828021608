/*
 * Registers ZalbeTecMapper in the feed network module with ZalbeTecSessionMapper and
 * ZalbeTecSessionStateMapper as dependencies, so building it also brings in the laps and driver
 * mappers, their formatters and Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [ZalbeTecMapper]
 *
 * @see ZalbeTecMapper
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "sessionMapper:com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionMapper",
    "sessionStateMapper:com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionStateMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperZalbetecZalbeTecMapper
