package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [LinkMapper]
 *
 * @see LinkMapper
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.mapper.LinkMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
)
/**
 * Declares no dependencies and no bound type, so it resolves only as LinkMapper.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperLinkMapper
