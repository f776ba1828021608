/*
 * Turns a non-empty list of onboarding DTOs into a single OnboardingImageCarousel feed item. It
 * holds one carousel entry per DTO, in input order, under a fixed base id.
 */
package com.alviren.mclaren.data.apis.feed.mapper.membership

import com.alviren.mclaren.data.apis.feed.model.onboarding.OnboardingImageCarouselItemDto
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.OnboardingCarouselItem
import com.alviren.mclaren.domain.feed.model.OnboardingImageCarouselAttributes
import com.alviren.mclaren.mapper.Mapper
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class OnboardingImageCarouselMapper :
    Mapper<List<OnboardingImageCarouselItemDto>, FeedItem.OnboardingImageCarousel> {

    override suspend fun map(from: List<OnboardingImageCarouselItemDto>): FeedItem.OnboardingImageCarousel? {
        // An empty list yields no item, not an empty carousel.
        if (from.isEmpty()) return null
        // Each image's id and index come from its position: the third DTO gives id
        // "onboarding_image_2" with index 2. Because of this, ids are unique only within one
        // carousel.
        val items: List<OnboardingCarouselItem> = from.mapIndexed { index, dto ->
            OnboardingCarouselItem(
                image = Image(
                    id = "onboarding_image_$index",
                    index = index,
                    url = dto.imageUrl
                ),
                caption = dto.caption
            )
        }
        val attributes = OnboardingImageCarouselAttributes(
            items = items.toImmutableList()
        )
        // Every carousel gets the same constant base id, and its tier is ANONYMOUS.
        return FeedItem.OnboardingImageCarousel(
            base = FeedItemBase(
                "onboarding-carousel",
                "",
                null,
                persistentListOf(),
                Tier.ANONYMOUS
            ),
            attributes = attributes
        )
    }
}
