/*
 * Registers MembershipHeroMapper in the feed network module, bound to Mapper like the other
 * membership mappers, and lists ImageMapper as its sole constructor dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [Mapper] definition of [MembershipHeroMapper]
 *
 * @see MembershipHeroMapper
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.mapper.Mapper"],
    value = "com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipHeroMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "imageMapper:com.alviren.mclaren.data.common.mapper.ImageMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperMembershipMembershipHeroMapper
