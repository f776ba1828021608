/*
 * Registers BenefitsMapper in the feed network module, bound to the generic Mapper interface, with
 * ImageMapper as its one dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [Mapper] definition of [BenefitsMapper]
 *
 * @see BenefitsMapper
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.mapper.Mapper"],
    value = "com.alviren.mclaren.data.apis.feed.mapper.membership.BenefitsMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "imageMapper:com.alviren.mclaren.data.common.mapper.ImageMapper"
    ]
)
/**
 * MembershipBenefitsMapper lists this definition by its concrete type rather than through the
 * Mapper binding.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperMembershipBenefitsMapper
