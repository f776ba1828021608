/*
 * Supplies three sample MembershipHeader values for Compose previews, covering both hero types and
 * three header variants. Each sample is built from placeholder feed items and images made by the
 * companion helpers, which differ only by the id passed in.
 */
package com.alviren.mclaren.toolkit.membershipheader.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.MembershipHeader
import com.alviren.mclaren.domain.feed.model.MembershipHeaderAttributes
import com.alviren.mclaren.domain.feed.model.MembershipHeaderVariant
import com.alviren.mclaren.domain.feed.model.MembershipHeroType
import kotlinx.collections.immutable.persistentListOf

class MembershipHeaderPreviewProvider : PreviewParameterProvider<MembershipHeader> {
    /**
     * This is a getter rather than an initializer, so the sequence is built on access, after the
     * sample properties declared below are set. An initializer here would run first and capture
     * their still-null fields.
     */
    override val values: Sequence<MembershipHeader>
        get() = sequenceOf(standardHeader, racingClubHeader, contentBlockerHeader)

    private val standardHeader = MembershipHeader(
        feedItem = createFeedItem("preview-standard"),
        attributes = MembershipHeaderAttributes(
            type = MembershipHeroType.MEMBERSHIP,
            variant = MembershipHeaderVariant.STANDARD,
            background = createImage("preview-bg-1"),
            mrcLogo = createImage("preview-logo-1"),
            image = createImage("preview-image-1"),
            title = "UNLOCK THE FULL EXPERIENCE",
            subtitle = "Be there for the biggest moments with an access-all-areas pass."
        )
    )

    /**
     * This is the only sample with the FAN_PROFILE type, so it is the one MembershipHeaderView
     * renders with heading1.
     */
    private val racingClubHeader = MembershipHeader(
        feedItem = createFeedItem("preview-racing-club"),
        attributes = MembershipHeaderAttributes(
            type = MembershipHeroType.FAN_PROFILE,
            variant = MembershipHeaderVariant.MCLAREN_RACING_CLUB,
            background = createImage("preview-bg-2"),
            mrcLogo = createImage("preview-logo-2"),
            image = createImage("preview-image-2"),
            title = "WELCOME BACK",
            subtitle = "Your membership is active"
        )
    )

    private val contentBlockerHeader = MembershipHeader(
        feedItem = createFeedItem("preview-content-blocker"),
        attributes = MembershipHeaderAttributes(
            type = MembershipHeroType.MEMBERSHIP,
            variant = MembershipHeaderVariant.CONTENT_BLOCKER_SHORT,
            background = createImage("preview-bg-3"),
            mrcLogo = createImage("preview-logo-3"),
            image = createImage("preview-image-3"),
            title = "UNLOCK THIS CONTENT",
            subtitle = "Sign up or log in to access exclusive content."
        )
    )

    companion object {
        // Builds a feed item with an empty page uid, a null publish date, an empty actions list
        // and the ANONYMOUS tier, so only the id varies.
        private fun createFeedItem(id: String): FeedItemBase = FeedItemBase(
            id = id,
            pageUid = "",
            publishedAt = null,
            actions = persistentListOf(),
            tier = Tier.ANONYMOUS
        )

        // Images have zero size, an empty URL and MIME type, and a fixed alt text, so the id is
        // the only field that tells the samples apart.
        private fun createImage(id: String): Image = Image(
            id = id,
            size = 0,
            mimeType = "",
            url = "",
            alt = "Preview image"
        )
    }
}
