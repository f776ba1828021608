/*
 * Wraps the benefits that BenefitsMapper produces in a MembershipBenefits feed item. The base
 * carries only the DTO's id, and every other base field is a fixed empty or default value.
 */
package com.alviren.mclaren.data.apis.feed.mapper.membership

import com.alviren.mclaren.data.apis.feed.model.membership.MembershipBenefitsDto
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.MembershipBenefitAttributes
import com.alviren.mclaren.domain.feed.model.MembershipBenefits
import com.alviren.mclaren.mapper.Mapper
import kotlinx.collections.immutable.persistentListOf
import org.koin.core.annotation.Single

@Single
class MembershipBenefitsMapper(private val benefitsMapper: BenefitsMapper) : Mapper<MembershipBenefitsDto, MembershipBenefits> {
    override suspend fun map(from: MembershipBenefitsDto): MembershipBenefits? {
        // A missing benefits field is the only case in which no item is returned at all.
        val benefitDtos = from.benefits ?: return null
        // When one entry lacks text, BenefitsMapper gives null; orEmpty below turns that into an
        // empty list, so the item is still returned with no benefits.
        val benefits = benefitsMapper.map(benefitDtos)
        return MembershipBenefits(
            base = FeedItemBase(
                from.id.orEmpty(),
                "",
                null,
                persistentListOf(),
                Tier.ANONYMOUS
            ),
            attributes = MembershipBenefitAttributes(
                benefits = benefits.orEmpty()
            )
        )
    }
}
