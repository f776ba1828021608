/*
 * Registers OnboardingImageCarouselProvider in the feed network module with no binds entry and no
 * dependencies, so it is requested by its own type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [OnboardingImageCarouselProvider]
 *
 * @see OnboardingImageCarouselProvider
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.provider.OnboardingImageCarouselProvider",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
)
class _KSP_ComAlvirenMclarenDataApisFeedProviderOnboardingImageCarouselProvider
