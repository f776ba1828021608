/*
 * Supplies sample feed data for Compose previews. The provider's values sequence yields a single
 * immutable list of eight feed items, so any preview bound to it renders once with the whole list.
 * The items are assembled from private fixtures: a shared sponsor, driver and team standings, a
 * partner map with an empty list for each tier, and a track facts table. Class properties
 * initialize in declaration order, so feedItems must stay below every fixture it reads. The
 * trackTable rows come from createTableRow, a member function, which the trackTable initializer
 * can call even though it is declared further down. All fixtures are built once per provider
 * instance and reused on every read of values.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.RowConfig
import com.alviren.mclaren.domain.common.model.content.RowStyle
import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.domain.common.model.content.TableCell
import com.alviren.mclaren.domain.common.model.content.TableRow
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.TextAlignment
import com.alviren.mclaren.domain.common.model.content.TextMark
import com.alviren.mclaren.domain.common.model.content.TrackLayers
import com.alviren.mclaren.domain.feed.model.ArticleAttributes
import com.alviren.mclaren.domain.feed.model.DriverStanding
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.ImageCarouselAttributes
import com.alviren.mclaren.domain.feed.model.ImageStyle
import com.alviren.mclaren.domain.feed.model.InlineArticleAttributes
import com.alviren.mclaren.domain.feed.model.PartnerGridAttributes
import com.alviren.mclaren.domain.feed.model.PartnerTier
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.StandingsAttributes
import com.alviren.mclaren.domain.feed.model.TeamStanding
import com.alviren.mclaren.domain.feed.model.TrackMapAttributes
import com.alviren.mclaren.domain.feed.model.VideoAttributes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Compose tooling creates this provider through its no-argument constructor, so constructor
 * parameters cannot be added without breaking every preview that references it.
 */
class FeedListPreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem>> {

    /**
     * The article, photo article, video, carousel and inline article items share this one
     * instance, with its first argument left null. The track map, standings and partner grid items
     * pass a null sponsor instead.
     */
    private val sponsor = Sponsor(null, "https://example.com/mclaren-logo.png")

    /**
     * The getter builds a new one-element Sequence on each read, but it always wraps the same
     * feedItems instance. Because it runs only after construction, it can refer to feedItems even
     * though that property is declared further down. Adding more entries to sequenceOf would make
     * tooling render one preview per entry.
     */
    override val values: Sequence<ImmutableList<FeedItem>>
        get() = sequenceOf(
            feedItems
        )

    /**
     * The five entries are listed in finishing order: position runs "1" to "5" as Strings, while
     * points is an Int that falls from 387 to 198. isTop3 is passed explicitly only for the first
     * two entries, so the other three get whatever default the DriverStanding constructor defines.
     * isMcLaren is true for positions 2 and 4.
     */
    private val driverStandings = persistentListOf(
        DriverStanding(
            id = "max_verstappen",
            driver = maxVerstappen,
            position = "1",
            points = 387,
            isMcLaren = false,
            isTop3 = true
        ),
        DriverStanding(
            id = "lando_norris",
            driver = landoNorris,
            position = "2",
            points = 285,
            isMcLaren = true,
            isTop3 = true
        ),
        DriverStanding(
            id = "charles_leclerc",
            driver = charlesLeclerc,
            position = "3",
            points = 254,
            isMcLaren = false
        ),
        DriverStanding(
            id = "oscar_piastri",
            driver = oscarPiastri,
            position = "4",
            points = 220,
            isMcLaren = true
        ),
        DriverStanding(
            id = "lewis_hamilton",
            driver = lewisHamilton,
            position = "5",
            points = 198,
            isMcLaren = false
        )
    )

    /**
     * Ranks run 1 to 5 as Ints, with points falling from 689 to 286. isMcLaren is true only for
     * rank 2. isAheadOfMcLaren is passed as true for ranks 1 and 2 and omitted for ranks 3 to 5,
     * which therefore take the constructor default. Each drivers list holds display labels: the
     * rank 2 entry carries two labels and every other entry carries one.
     */
    private val teamStandings = persistentListOf(
        TeamStanding(
            id = "red_bull_racing",
            rank = 1,
            points = 689,
            drivers = persistentListOf("Oracle Red Bull Racing"),
            fullName = "ORACLE RED BULL RACING",
            logoUrl = "https://media.formula1.com/content/dam/fom-website/teams/2024/red-bull-racing-logo.png",
            carImageUrl = "https://media.formula1.com/content/dam/fom-website/teams/2024/red-bull-racing-car.png",
            isMcLaren = false,
            isAheadOfMcLaren = true
        ),
        TeamStanding(
            id = "mclaren",
            rank = 2,
            points = 512,
            drivers = persistentListOf("McLaren", "Mastercard"),
            fullName = "McLAREN FORMULA 1 TEAM",
            logoUrl = "https://media.formula1.com/content/dam/fom-website/teams/2024/mclaren-logo.png",
            carImageUrl = "https://media.formula1.com/content/dam/fom-website/teams/2024/mclaren-car.png",
            isMcLaren = true,
            isAheadOfMcLaren = true
        ),
        TeamStanding(
            id = "ferrari",
            rank = 3,
            points = 476,
            drivers = persistentListOf("Ferrari"),
            fullName = "SCUDERIA FERRARI",
            logoUrl = "https://media.formula1.com/content/dam/fom-website/teams/2024/ferrari-logo.png",
            carImageUrl = "https://media.formula1.com/content/dam/fom-website/teams/2024/ferrari-car.png",
            isMcLaren = false
        ),
        TeamStanding(
            id = "mercedes",
            rank = 4,
            points = 398,
            drivers = persistentListOf("Mercedes"),
            fullName = "MERCEDES-AMG PETRONAS FORMULA ONE TEAM",
            logoUrl = "https://media.formula1.com/content/dam/fom-website/teams/2024/mercedes-logo.png",
            carImageUrl = "https://media.formula1.com/content/dam/fom-website/teams/2024/mercedes-car.png",
            isMcLaren = false
        ),
        TeamStanding(
            id = "aston_martin",
            rank = 5,
            points = 286,
            drivers = persistentListOf("Aston Martin"),
            fullName = "ASTON MARTIN ARAMCO FORMULA ONE TEAM",
            logoUrl = "https://media.formula1.com/content/dam/fom-website/teams/2024/aston-martin-logo.png",
            carImageUrl = "https://media.formula1.com/content/dam/fom-website/teams/2024/aston-martin-car.png",
            isMcLaren = false
        )
    )

    /**
     * All four PartnerTier keys are present, and each maps to an empty list typed as Nothing, so
     * the partner grid item receives every tier with no partners in it. persistentHashMapOf orders
     * entries by hash, not by insertion, so iterating the map may not follow Tier0 to Tier3.
     */
    private val partnersByTier = persistentHashMapOf(
        PartnerTier.Tier0 to persistentListOf<Nothing>(
        ),
        PartnerTier.Tier1 to persistentListOf<Nothing>(

        ),
        PartnerTier.Tier2 to persistentListOf<Nothing>(

        ),
        PartnerTier.Tier3 to persistentListOf<Nothing>(
        ),
    )

    /**
     * The block wraps one Table of five rows, each built by createTableRow from a label and a
     * value. The values are plain Strings such as "5.278" and are never parsed. This block is
     * passed as trackLength to the track map item in feedItems, so it has to be initialized before
     * that list.
     */
    private val trackTable = ContentBlock.RichText(
        id = "track_table_monza",
        content = listOf(
            Table(
                rows = persistentListOf(
                    createTableRow("FIRST GRAND PRIX", "1996"),
                    createTableRow("NUMBER OF LAPS", "58"),
                    createTableRow("ROUND", "1"),
                    createTableRow("CIRCUIT LENGTH", "5.278"),
                    createTableRow("RACE DISTANCE", "306.124")
                )
            )
        )
    )

    /**
     * The list holds eight items. Two are articles that differ only in style, ImageStyle.Article
     * versus ImageStyle.Photo. The rest are a video, an image carousel, a track map, standings, a
     * partner grid and an inline article. Each base timestamp is an ISO-like string or empty. The
     * attribute timestamps, by contrast, hold short display strings such as "1200", "1.4k" and
     * "2.3K", and the standings item passes null for its attribute timestamp. Only the partner
     * grid lists three tiers, ANONYMOUS, FREE and PAID; every other item lists ANONYMOUS alone. In
     * the carousel, each URL is mapped to an Image that uses that URL as both url and
     * thumbnailUrl. In the track map, the four layers carry priorities 0 to 3 and null thumbnails.
     * The inline article is a single paragraph of four text runs, and only the last run is marked
     * BOLD.
     */
    private val feedItems: PersistentList<FeedItem> = persistentListOf(
        FeedItem.Article(
            base = FeedItemBase(
                id = "race-report-italy-2025",
                timestamp = "2025-09-01T18:00:00Z",
                sponsor = sponsor,
                tiers = persistentListOf(Tier.ANONYMOUS),
                section = Tier.ANONYMOUS
            ),
            attributes = ArticleAttributes(
                title = "Lando Norris Scores Podium at Monza",
                excerpt = "An electrifying Italian GP sees McLaren back on the podium.",
                imageUrl = "https://example.com/monza-race.jpg",
                timestamp = "1200",
                shouldShowLikes = true,
                style = ImageStyle.Article
            )
        ),
        FeedItem.Article(
            base = FeedItemBase(
                id = "photo_report_italy",
                timestamp = "2025-09-01T18:00:00Z",
                sponsor = sponsor,
                tiers = persistentListOf(Tier.ANONYMOUS),
                section = Tier.ANONYMOUS
            ),
            attributes = ArticleAttributes(
                title = "Lando Norris Scores Podium at Monza",
                excerpt = "An electrifying Italian GP sees McLaren back on the podium.",
                imageUrl = "https://example.com/monza-race.jpg",
                timestamp = "1200",
                shouldShowLikes = true,
                style = ImageStyle.Photo
            )
        ),
        FeedItem.Video(
            base = FeedItemBase(
                id = "qualifying-highlights",
                timestamp = "2025-08-31T16:00:00Z",
                sponsor = sponsor,
                tiers = persistentListOf(Tier.ANONYMOUS),
                section = Tier.ANONYMOUS
            ),
            attributes = VideoAttributes(
                title = "Qualifying Highlights \u2013 Italian GP",
                excerpt = null,
                thumbnailUrl = "https://example.com/qualifying-thumb.jpg",
                timestamp = "1.4k",
                shouldShowLikes = false,
                duration = "10:00",
                videoUrl = "https://example.com/qualifying-video.mp4",
            ),
        ),
        FeedItem.ImageCarousel(
            base = FeedItemBase(
                id = "garage-behind-scenes",
                timestamp = "2025-08-30T12:00:00Z",
                sponsor = sponsor,
                tiers = persistentListOf(Tier.ANONYMOUS),
                section = Tier.ANONYMOUS
            ),
            attributes = ImageCarouselAttributes(
                images = listOf(
                    "https://example.com/garage1.jpg",
                    "https://example.com/garage2.jpg",
                    "https://example.com/garage3.jpg"
                ).map { url ->
                    Image(
                        id = "",
                        priority = 0 ,
                        url = url,
                        thumbnailUrl = url,
                        optimisedUrl = ""
                    )
                }.toImmutableList(),
                caption = "ImageCarousel Highlights \u2013 Italian GP",
                title = "ImageCarousel An electrifying Italian GP sees McLaren",
                timestamp = "1200",
                shouldShowLikes = true,
            )
        ),
        FeedItem.TrackMap(
            base = FeedItemBase(
                id = "track-monza",
                timestamp = "2025-09-23",
                sponsor = null,
                tiers = persistentListOf(Tier.ANONYMOUS),
                section = Tier.ANONYMOUS
            ),
            attributes = TrackMapAttributes(
                raceName = "AUTODROMO NAZIONALE MONZA",
                locationAndEvent = "Italian Grand Prix",
                trackImages = TrackLayers(
                    base = Image(
                        id = "base_1",
                        priority = 0,
                        url = "https://example.com/track_base.png",
                        thumbnailUrl = null,
                        optimisedUrl = "Monza base track layout"
                    ),
                    corners = Image(
                        id = "corners_1",
                        priority = 1,
                        url = "https://example.com/track_corners.png",
                        thumbnailUrl = null,
                        optimisedUrl = "Monza corners"
                    ),
                    sectors = Image(
                        id = "sectors_1",
                        priority = 2,
                        url = "https://example.com/track_sectors.png",
                        thumbnailUrl = null,
                        optimisedUrl = "Monza sectors"
                    ),
                    drsZones = Image(
                        id = "drs_1",
                        priority = 3,
                        url = "https://example.com/track_drs.png",
                        thumbnailUrl = null,
                        optimisedUrl = "Monza DRS zones"
                    )
                ),
                trackLength = trackTable,
                timestamp = "2.3K",
                shouldShowLikes = false
            )
        ),
        FeedItem.Standings(
            base = FeedItemBase(
                id = "XXXStandings222",
                timestamp = "",
                sponsor = null,
                tiers = persistentListOf(Tier.ANONYMOUS),
                section = Tier.ANONYMOUS
            ),
            attributes = StandingsAttributes(
                title = "STANDINGS",
                driverStandings = driverStandings,
                teamStandings = teamStandings,
                timestamp = null,
                shouldShowLikes = false
            )
        ),
        FeedItem.PartnerGrid(
            base = FeedItemBase(
                id = "XXXPartnerGrid222",
                timestamp = "",
                sponsor = null,
                tiers = persistentListOf(Tier.ANONYMOUS, Tier.FREE, Tier.PAID),
                section = Tier.ANONYMOUS
            ),
            attributes = PartnerGridAttributes(
                overline = "FORMULA 1",
                title = "PARTNERS",
                partnersByTier = partnersByTier
            )
        ),
        FeedItem.InlineArticle(

            base = FeedItemBase(
                id = "richtext_preview_1",
                timestamp = "2025-09-01T10:00:00Z",
                sponsor = sponsor,
                tiers = persistentListOf(Tier.ANONYMOUS),
                section = Tier.ANONYMOUS
            ),
            attributes = InlineArticleAttributes(
                content = listOf(
                    Paragraph(
                        children = persistentListOf(
                            Text(
                                text = "In a world of few guarantees, Oscar Piastri winning junior single-seater championships became one of them during his climb up the motorsport ladder. ",
                                marks = emptySet()
                            ),
                            Text(
                                text = "In just three years, the Australian won enough trophies to host his own edition of the Oscars. ",
                                marks = emptySet()
                            ),
                            Text(
                                text = "The Australian is the latest in a long line of Formula 1 drivers from the other side of the Tasman Sea to our New Zealand-born founder, Bruce McLaren. ",
                                marks = emptySet()
                            ),
                            Text(
                                text = "Like Bruce, Oscar exudes calm and is a quick learner, impressing our race team with a composed approach to Formula 1 racing that has seen him go from strength to strength since his debut.",
                                marks = setOf(TextMark.BOLD)
                            )
                        )
                    )
                ).toImmutableList()
            )
        )
    )

    // Builds a table row with one cell holding a plain label followed by a bold value
    private fun createTableRow(leftText: String, rightText: String): TableRow {
        // Each row has exactly one Data cell, so label and value share one paragraph rather than
        // two columns. For example, createTableRow("ROUND", "1") yields a paragraph of
        // Text("ROUND") with no marks followed by Text("1") marked BOLD. The row's single
        // RowConfig applies DEFAULT style with RIGHT alignment. rowConfigs takes a plain List,
        // while cells and the paragraph children are immutable collections.
        return TableRow(
            cells = persistentListOf<TableCell>(
                TableCell.Data(
                    content = persistentListOf(
                        Paragraph(
                            children = listOf(
                                Text(text = leftText, marks = emptySet()),
                                Text(text = rightText, marks = setOf(TextMark.BOLD))
                            ).toImmutableList()
                        )
                    )
                )
            ),
            rowConfigs = listOf(RowConfig(style = RowStyle.DEFAULT, alignment = TextAlignment.RIGHT))
        )
    }

}
