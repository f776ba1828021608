/*
 * Registers OnboardingImageCarouselMapper under the Mapper binding in the feed network module; its
 * annotation has no dependencies entry, so nothing else is needed to construct it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [Mapper] definition of [OnboardingImageCarouselMapper]
 *
 * @see OnboardingImageCarouselMapper
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.mapper.Mapper"],
    value = "com.alviren.mclaren.data.apis.feed.mapper.membership.OnboardingImageCarouselMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperMembershipOnboardingImageCarouselMapper
