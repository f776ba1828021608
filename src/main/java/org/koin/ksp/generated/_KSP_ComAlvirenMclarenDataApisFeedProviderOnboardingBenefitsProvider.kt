/*
 * Registers OnboardingBenefitsProvider in the feed network module, bound to
 * MembershipBenefitsProvider, with no dependencies listed in its annotation.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [MembershipBenefitsProvider] definition of [OnboardingBenefitsProvider]
 *
 * @see OnboardingBenefitsProvider
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.provider.MembershipBenefitsProvider"],
    value = "com.alviren.mclaren.data.apis.feed.provider.OnboardingBenefitsProvider",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
)
class _KSP_ComAlvirenMclarenDataApisFeedProviderOnboardingBenefitsProvider
