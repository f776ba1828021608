/*
 * Records DriverMapper as a feed network module definition with no binds entry, so it is requested
 * by its own type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [DriverMapper]
 *
 * @see DriverMapper
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.mapper.DriverMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "imageMapper:com.alviren.mclaren.data.common.mapper.ImageMapper"
    ]
)
/**
 * Its single dependency is ImageMapper.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperDriverMapper
