/*
 * Chooses the view for a social feed item: content with a platform shows the embedded post, while
 * content with no platform and unavailable items both show the unavailable-post view.
 */
package com.alviren.mclaren.presentation.feed.social

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.shared.social.SocialUnavailablePostView

@Composable
fun SocialMediaCard(
    item: FeedItem.SocialMediaCard,
    modifier: Modifier = Modifier
) {
    when (item) {
        is FeedItem.SocialMediaCard.Content -> {
            // A Content item can still carry a null platform, so this is checked before anything
            // is embedded.
            val platform = item.socialPlatform
            if (platform == null) {
                SocialUnavailablePostView(Modifier)
            } else {
                SocialMediaCardContent(
                    modifier = modifier,
                    socialPlatform = platform
                )
            }
        }

        is FeedItem.SocialMediaCard.Unavailable -> {
            SocialUnavailablePostView(modifier)
        }
    }
}
