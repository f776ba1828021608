package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [ZalbeTecLapsMapper]
 *
 * @see ZalbeTecLapsMapper
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecLapsMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
)
/**
 * No dependencies. ZalbeTecSessionMapper is the only definition here that requires it.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperZalbetecZalbeTecLapsMapper
