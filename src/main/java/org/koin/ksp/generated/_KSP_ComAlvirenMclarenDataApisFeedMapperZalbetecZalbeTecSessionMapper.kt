package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [ZalbeTecSessionMapper]
 *
 * @see ZalbeTecSessionMapper
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "lapsMapper:com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecLapsMapper",
    "driverMapper:com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecDriverMapper",
    "logger:com.alviren.mclaren.domain.logger.Logger"
    ]
)
/**
 * Needs Logger, as ZalbeTecSessionStateMapper does. Building it also builds the laps mapper and
 * the driver mapper with its formatters.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperZalbetecZalbeTecSessionMapper
