/*
 * Feeds Compose previews with session summary feed cards that range from fully filled to sparse.
 * Each of four private fields builds a FeedItem.SessionSummary from a FeedItemBase and
 * SessionSummaryAttributes, using shared driver detail values for the driver. The values getter
 * returns the four together as one immutable list in declaration order.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.SessionSummaryAttributes
import com.alviren.mclaren.domain.feed.model.SessionSummarySession
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Consumers receive ImmutableList<FeedItem.SessionSummary> rather than single summaries.
 */
class SessionSummaryPreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem.SessionSummary>> {

    /**
     * The trailing true is positional after named arguments. Kotlin binds it to the
     * SessionSummaryAttributes parameter declared right after points, so moving or inserting a
     * parameter there changes what it sets in all four summaries.
     */
    private val firstSummary = FeedItem.SessionSummary(
        base = FeedItemBase(
            id = "session_lando_race_win",
            timestamp = "25/12",
            tier = Tier.PAID,
            allowedTiers = persistentListOf(Tier.ANONYMOUS)
        ),
        attributes = SessionSummaryAttributes(
            position = "4",
            driverDetails = landoNorris,
            fastestLap = "1:19.876",
            lastLap = "1",
            session = SessionSummarySession(
                raceName = "Emilia Romagna GP",
                name = "Race",
                type = SessionType.RACE,
                startDate = "2025-09-29T15:00:00Z"
            ),
            points = "12.3K",
            true
        )
    )

    /**
     * This summary differs from the first in driver, position, lap time, session and points, and
     * it passes false for the trailing positional flag.
     */
    private val secondSummary = FeedItem.SessionSummary(
        base = FeedItemBase(
            id = "session_oscar_pole",
            timestamp = "25/12",
            tier = Tier.PAID,
            allowedTiers = persistentListOf(Tier.ANONYMOUS)
        ),
        attributes = SessionSummaryAttributes(
            position = "81",
            driverDetails = oscarPiastri,
            fastestLap = "1:18.456",
            lastLap = "1",
            session = SessionSummarySession(
                raceName = "Italian GP",
                name = "Qualifying",
                type = SessionType.RACE,
                startDate = "2025-09-28T15:00:00Z"
            ),
            points = "8.7K",
            false
        )
    )

    /**
     * Here the session has a null startDate while the other fields stay filled, covering a summary
     * whose session has no start time.
     */
    private val thirdSummary = FeedItem.SessionSummary(
        base = FeedItemBase(
            id = "session_minimal",
            timestamp = "25/12",
            tier = Tier.ANONYMOUS,
            allowedTiers = persistentListOf(Tier.ANONYMOUS)
        ),
        attributes = SessionSummaryAttributes(
            position = "99",
            driverDetails = maxVerstappen,
            fastestLap = "1:25.000",
            lastLap = "15",
            session = SessionSummarySession(
                raceName = "Test GP",
                name = "Practice",
                type = SessionType.RACE,
                startDate = null
            ),
            points = "100",
            false
        )
    )

    /**
     * This is the sparsest sample: session is null, position and fastestLap are empty strings, and
     * lastLap and points are "0". Driver details are still supplied.
     */
    private val fourthSummary = FeedItem.SessionSummary(
        base = FeedItemBase(
            id = "session_no_driver",
            timestamp = "25/12",
            tier = Tier.ANONYMOUS,
            allowedTiers = persistentListOf(Tier.ANONYMOUS)
        ),
        attributes = SessionSummaryAttributes(
            position = "",
            driverDetails = maxVerstappen,
            fastestLap = "",
            lastLap = "0",
            session = null,
            points = "0",
            false
        )
    )

    /**
     * All four summaries sit in a single sequence element, so the tooling renders one preview
     * holding them all.
     */
    override val values: Sequence<ImmutableList<FeedItem.SessionSummary>>
        get() = sequenceOf(
            persistentListOf(
                firstSummary,
                secondSummary,
                thirdSummary,
                fourthSummary
            )
        )
}
