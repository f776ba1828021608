package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [ZalbeTecSessionStateMapper]
 *
 * @see ZalbeTecSessionStateMapper
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionStateMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "logger:com.alviren.mclaren.domain.logger.Logger"
    ]
)
/**
 * Depends only on Logger. ZalbeTecMapper takes it directly, alongside ZalbeTecSessionMapper.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperZalbetecZalbeTecSessionStateMapper
