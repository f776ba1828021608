/*
 * Sealed carousel events: a scroll reports one image with its block and page ids, and a tap
 * reports the whole list.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.common.model.Image
import kotlinx.collections.immutable.ImmutableList

sealed interface ImageCarouselActions : FeedItemInteractions {
    data class OnImageScrolled(val image: Image, val blockId: String, val pageId: String) : ImageCarouselActions
    /**
     * index is paired with images to identify the tapped entry.
     */
    data class OnImageTapped(val images: ImmutableList<Image>, val index: Int, val carouselId: String) : ImageCarouselActions
}
