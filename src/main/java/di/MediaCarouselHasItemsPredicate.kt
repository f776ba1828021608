package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.MediaCarouselBlockMapper
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto

/**
 * Checks whether a MediaCarousel block maps to at least one item.
 */
class MediaCarouselHasItemsPredicate(
    @JvmField val mapper: MediaCarouselBlockMapper,
) : suspend (ContentBlockDto.MediaCarousel) -> Boolean {
    /**
     * Maps every item on each call, so the mapping work repeats each time this runs. An empty
     * mapped list gives false.
     */
    override suspend fun invoke(carousel: ContentBlockDto.MediaCarousel): Boolean =
        mapper.mapItems(carousel).isNotEmpty()
}
