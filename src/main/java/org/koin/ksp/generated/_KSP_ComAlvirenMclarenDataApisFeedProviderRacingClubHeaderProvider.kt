/*
 * Registers RacingClubHeaderProvider under the MembershipHeaderProvider binding in the feed
 * network module, alongside the onboarding and content blocker header providers, with no
 * dependencies listed.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [MembershipHeaderProvider] definition of [RacingClubHeaderProvider]
 *
 * @see RacingClubHeaderProvider
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.provider.MembershipHeaderProvider"],
    value = "com.alviren.mclaren.data.apis.feed.provider.RacingClubHeaderProvider",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
)
class _KSP_ComAlvirenMclarenDataApisFeedProviderRacingClubHeaderProvider
