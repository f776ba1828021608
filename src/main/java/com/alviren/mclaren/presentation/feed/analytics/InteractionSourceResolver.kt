/*
 * Derives the source label for the generic open events that `CardOpenEventMapper` builds when no
 * dedicated event matches. `getSource` first checks for a plain feed item click. It then scans a
 * fixed table from interaction family to label. Anything unmatched falls back to "feed_item", so
 * the result is never null.
 */
package com.alviren.mclaren.presentation.feed.analytics

import com.alviren.mclaren.domain.navigation.interaction.CompetitionActions
import com.alviren.mclaren.domain.navigation.interaction.DriverProfileCardActions
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions
import com.alviren.mclaren.domain.navigation.interaction.ImageCarouselActions
import com.alviren.mclaren.domain.navigation.interaction.ListCardActions
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import com.alviren.mclaren.domain.navigation.interaction.PartnerGridActions
import com.alviren.mclaren.domain.navigation.interaction.PromoBannerActions
import com.alviren.mclaren.domain.navigation.interaction.ScheduleActions
import com.alviren.mclaren.domain.navigation.interaction.SessionSummaryActions
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions
import com.alviren.mclaren.domain.navigation.interaction.TrackMapActions
import com.alviren.mclaren.domain.navigation.interaction.UpgradeBannerActions
import com.alviren.mclaren.domain.navigation.interaction.VideoActions

/**
 * Holds only the immutable label table, so `getSource` gives the same answer for the same
 * interaction type on every call.
 */
object InteractionSourceResolver {
    /**
     * Maps nested sealed interaction type → analytics source string.
     * Used for generic fallback 'open' events on nested card types.
     */
    private val sourceNames =
        mapOf(
            HeroCardActions::class to "hero",
            ScheduleActions::class to "schedule",
            StandingsActions::class to "standings",
            MerchandiseActions::class to "product_carousel",
            CompetitionActions::class to "competition_entry",
            PromoBannerActions::class to "promo",
            UpgradeBannerActions::class to "upgrade_banner",
            ListCardActions::class to "featured_link",
            ImageCarouselActions::class to "image",
            VideoActions::class to "video",
            PartnerGridActions::class to "hero",
            DriverProfileCardActions::class to "driver_profile",
            TrackMapActions::class to "track_map",
            SessionSummaryActions::class to "session_summary",
        )

    /**
     * Resolves the source string for a [FeedItemInteractions] value.
     * Used as the 'source' field on generic 'open' events.
     *
     * - [FeedItemInteractions.OnFeedItemClicked] → "feed_item"
     * - Nested sealed class → looks up [sourceNames] using reflection
     * - Fallback → "feed_item"
     */
    fun getSource(interaction: FeedItemInteractions): String {
        // Plain feed item clicks return before the table scan, so they get "feed_item" even if
        // their type also belonged to one of the listed families.
        if (interaction is FeedItemInteractions.OnFeedItemClicked) return "feed_item"

        // Entries are tried in the order written, since `mapOf` keeps insertion order, and the
        // first match wins. `isInstance` also matches subtypes, so an `OnHeroCardClicked` resolves
        // through `HeroCardActions` to "hero". `PartnerGridActions` shares the "hero" label, so
        // hero card and partner grid opens carry the same source. An interaction whose family is
        // not listed ends with "feed_item".
        return sourceNames.entries
            .firstOrNull { (clazz, _) -> clazz.isInstance(interaction) }
            ?.value
            ?: "feed_item"
    }
}
