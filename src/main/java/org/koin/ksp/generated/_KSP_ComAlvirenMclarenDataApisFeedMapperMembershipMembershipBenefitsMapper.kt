/*
 * Registers MembershipBenefitsMapper under the Mapper binding in the feed network module; its only
 * dependency is BenefitsMapper, so building it also builds BenefitsMapper and, through it,
 * ImageMapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [Mapper] definition of [MembershipBenefitsMapper]
 *
 * @see MembershipBenefitsMapper
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.mapper.Mapper"],
    value = "com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipBenefitsMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "benefitsMapper:com.alviren.mclaren.data.apis.feed.mapper.membership.BenefitsMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperMembershipMembershipBenefitsMapper
