/*
 * Registers OnboardingHeaderProvider as another MembershipHeaderProvider in the feed network
 * module; like the content blocker and racing club header providers, it lists no dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [MembershipHeaderProvider] definition of [OnboardingHeaderProvider]
 *
 * @see OnboardingHeaderProvider
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.provider.MembershipHeaderProvider"],
    value = "com.alviren.mclaren.data.apis.feed.provider.OnboardingHeaderProvider",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
)
class _KSP_ComAlvirenMclarenDataApisFeedProviderOnboardingHeaderProvider
