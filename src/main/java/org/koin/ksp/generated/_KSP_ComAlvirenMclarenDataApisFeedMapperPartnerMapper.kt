/*
 * Registers PartnerMapper in the feed network module, bound to Mapper, with one ImageMapper
 * dependency, the same shape as BenefitsMapper and MembershipHeroMapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [Mapper] definition of [PartnerMapper]
 *
 * @see PartnerMapper
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.mapper.Mapper"],
    value = "com.alviren.mclaren.data.apis.feed.mapper.PartnerMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "imageMapper:com.alviren.mclaren.data.common.mapper.ImageMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperPartnerMapper
