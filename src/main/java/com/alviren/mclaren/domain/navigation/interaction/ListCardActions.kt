/*
 * Sealed list-card events, whose only case reports which featured link card item was clicked.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.common.model.FeaturedLinkCardItem

sealed interface ListCardActions: FeedItemInteractions{

    data class OnFeatureLinkClicked(val featureLink: FeaturedLinkCardItem): ListCardActions
}
