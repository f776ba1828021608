/*
 * Supplies the onboarding benefits block under the id "onboarding-benefits" with an empty benefits
 * list, bound in Koin as a MembershipBenefitsProvider singleton.
 */
package com.alviren.mclaren.data.apis.feed.provider

import com.alviren.mclaren.data.apis.feed.model.membership.MembershipBenefitsDto
import org.koin.core.annotation.Single

@Single(binds = [MembershipBenefitsProvider::class])
class OnboardingBenefitsProvider : MembershipBenefitsProvider {

    override fun provide() = MembershipBenefitsDto(
        id = "onboarding-benefits",
        benefits = emptyList(),
    )

    companion object
}
