/*
 * Registers ContentBlockerHeaderProvider in the feed network module, bound to
 * MembershipHeaderProvider, a binding it shares with the onboarding and racing club header
 * providers; it lists no dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [MembershipHeaderProvider] definition of [ContentBlockerHeaderProvider]
 *
 * @see ContentBlockerHeaderProvider
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.provider.MembershipHeaderProvider"],
    value = "com.alviren.mclaren.data.apis.feed.provider.ContentBlockerHeaderProvider",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
)
class _KSP_ComAlvirenMclarenDataApisFeedProviderContentBlockerHeaderProvider
