/*
 * Supplies Compose preview tooling with sample schedule feed cards. Three FeedItem.Schedule values
 * are built as private fields when the provider is constructed. Each pairs a FeedItemBase (id, ISO
 * timestamp, tier and allowed tiers) with ScheduleAttributes, which hold a title and a persistent
 * list of ScheduleEvent rows. The values getter wraps all three in one immutable list, so a
 * preview using this provider receives them together rather than one per render.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.EventResult
import com.alviren.mclaren.domain.feed.model.EventState
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.ScheduleAttributes
import com.alviren.mclaren.domain.feed.model.ScheduleEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The type parameter is a whole ImmutableList of schedules, not a single schedule. The preview
 * composable that consumes it therefore takes a list parameter and lays the cards out itself.
 */
class SchedulePreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem.Schedule>> {

    /**
     * Three finished events with round labels, image URLs and circuit names filled in. Only the
     * third sets isSprint, and none passes results, so these rows take the ScheduleEvent defaults
     * for the omitted arguments.
     */
    private val firstSchedule = FeedItem.Schedule(
        FeedItemBase("schedule_1", "2025-01-15T10:30:00Z", allowedTiers = persistentListOf(Tier.FREE), tier = Tier.FREE),
        ScheduleAttributes(
            title = "2025 Season Calendar",
            events = persistentListOf(
                ScheduleEvent(
                    id = "1",
                    slug = "racing/formula-1/2025/bahrain-grand-prix",
                    name = "Bahrain GP",
                    round = "ROUND 1",
                    date = "28 Feb - 2 Mar",
                    location = "Sakhir",
                    year = "2025",
                    raceImageUrl = "https://fastly.picsum.photos/id/40/300/200.jpg",
                    circuitName = "Bahrain International Circuit",
                    eventState = EventState.FINISHED
                ),
                ScheduleEvent(
                    id = "2",
                    slug = "racing/formula-1/2025/saudi-arabian-grand-prix",
                    name = "Saudi Arabian GP",
                    round = "ROUND 2",
                    date = "7-9 Mar",
                    location = "Jeddah",
                    year = "2025",
                    raceImageUrl = "https://fastly.picsum.photos/id/41/300/200.jpg",
                    circuitName = "Jeddah Corniche Circuit",
                    eventState = EventState.FINISHED
                ),
                ScheduleEvent(
                    id = "3",
                    slug = "racing/formula-1/2025/australian-grand-prix",
                    name = "Australian GP",
                    round = "ROUND 3",
                    date = "14-16 Mar",
                    location = "Melbourne",
                    year = "2025",
                    raceImageUrl = "https://fastly.picsum.photos/id/42/300/200.jpg",
                    circuitName = "Albert Park Circuit",
                    isSprint = true,
                    eventState = EventState.FINISHED
                )
            )
        )
    )

    /**
     * Two finished events, each carrying a results list of two EventResult entries whose positions
     * are passed as strings. The first event is a sprint, and the second leaves isSprint at its
     * default.
     */
    private val secondSchedule = FeedItem.Schedule(
        FeedItemBase("schedule_2", "2025-01-15T11:00:00Z", allowedTiers = persistentListOf(Tier.FREE), tier = Tier.FREE),
        ScheduleAttributes(
            title = "Recent Events",
            events = persistentListOf(
                ScheduleEvent(
                    id = "4",
                    slug = "racing/formula-1/2025/chinese-grand-prix",
                    name = "Chinese Grand Prix",
                    round = "ROUND 4",
                    date = "21-23 Mar",
                    location = "Shanghai",
                    year = "2025",
                    raceImageUrl = "https://fastly.picsum.photos/id/43/300/200.jpg",
                    circuitName = "Shanghai International Circuit",
                    isSprint = true,
                    results = persistentListOf(
                        EventResult(driver = "Lando Norris", position = "1"),
                        EventResult(driver = "Oscar Piastri", position = "3")
                    ),
                    eventState = EventState.FINISHED
                ),
                ScheduleEvent(
                    id = "5",
                    slug = "racing/formula-1/2025/miami-grand-prix",
                    name = "Miami Grand Prix",
                    round = "ROUND 5",
                    date = "2-4 May",
                    location = "Miami",
                    year = "2025",
                    raceImageUrl = "https://fastly.picsum.photos/id/44/300/200.jpg",
                    circuitName = "Miami International Autodrome",
                    results = persistentListOf(
                        EventResult(driver = "Lando Norris", position = "2"),
                        EventResult(driver = "Oscar Piastri", position = "4")
                    ),
                    eventState = EventState.FINISHED
                )
            )
        )
    )

    /**
     * A single-event schedule under the ANONYMOUS tier. Its title, slug, round, image URL and
     * circuit name are empty strings, giving the preview a card where only name, date, location,
     * year and state are set.
     */
    private val thirdSchedule = FeedItem.Schedule(
        FeedItemBase("schedule_3", "2025-01-15T12:00:00Z", allowedTiers = persistentListOf(Tier.ANONYMOUS), tier = Tier.ANONYMOUS),
        ScheduleAttributes(
            title = "",
            events = persistentListOf(
                ScheduleEvent(
                    id = "6",
                    slug = "",
                    name = "Monaco Grand Prix",
                    round = "",
                    date = "23-25 May",
                    location = "Monte Carlo",
                    year = "2025",
                    raceImageUrl = "",
                    circuitName = "",
                    eventState = EventState.FINISHED
                )
            )
        )
    )

    /**
     * The getter creates a new one-element sequence and list on each read, but the schedules
     * inside are the same field instances every time. With one element in the sequence, the
     * tooling renders one preview, not three.
     */
    override val values: Sequence<ImmutableList<FeedItem.Schedule>>
        get() = sequenceOf(
            persistentListOf(
                firstSchedule,
                secondSchedule,
                thirdSchedule
            )
        )
}
