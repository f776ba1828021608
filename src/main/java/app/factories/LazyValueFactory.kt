// The serializer and format classes built here are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.factories

import androidx.compose.ui.graphics.Color

import com.alviren.mclaren.data.apis.feed.model.IconStyleDto
import com.alviren.mclaren.data.apis.feed.model.cards.ActivityItemAttributesPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCarouselPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.CompetitionEntryCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.CompetitionStandingsPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.CountdownCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.DriverProfileCarouselCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.DriversDto
import com.alviren.mclaren.data.apis.feed.model.cards.HeroCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.HeroDriverProfileCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ImageCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ImageCarouselPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.InlineArticleCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ListCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.LiveTimingsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.MembershipHeroCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseItemCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.PartnerGridPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.PollCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ProfileHeroCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.PromoCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.QuizCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.QuoteCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.RaceWeekendSessionsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.RelatedArticlesCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ScheduleCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionBuildupCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionLiveCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionReviewCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionSummaryCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SocialMediaCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.TrackCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.TrackStatsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.UpgradeBannerCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.VideoCardPayloadDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph

import dev.chrisbanes.haze.HazeArea
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeShadersKt
import dev.chrisbanes.haze.SimpleLruCache

import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.MessageLengthLimitingLogger

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.YearMonth
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormatKt
import kotlinx.datetime.format.LocalDateFormat
import kotlinx.datetime.format.LocalDateTimeFormat
import kotlinx.datetime.format.LocalTimeFormat
import kotlinx.datetime.format.UtcOffsetFormat
import kotlinx.datetime.format.YearMonthFormat
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer

import org.slf4j.LoggerFactory
import org.slf4j.helpers.NOPLoggerFactory

import yr.SignUpClickedCoroutine

import yv.DateTimeParsingRule
import yv.NotificationEvent

/**
 * Produces the lazily created value selected by [index].
 */
class LazyValueFactory(
    val index: Int,
) : () -> Any? {
    /**
     * Builds a new value on every call and caches nothing, so two calls with index 6 return two
     * separate caches. The result is typed Any?, so each caller casts it to the type its index
     * produces, and a wrong index surfaces only as a failed cast at that caller. Any index outside
     * 0 to 28, including a negative one, takes the else branch rather than failing.
     */
    override fun invoke(): Any? =
        when (index) {
            // Indices 0 and 1 each return a serializer for one destination singleton, with no
            // class annotations passed.
            0 ->
                run {
                    val value = HomeGraph.HomeDestination
                    // The string becomes the descriptor's serial name and must stay in step with
                    // the object it names. Decoding always returns this same instance and reads no
                    // fields from the input.
                    ObjectSerializer("com.alviren.mclaren.presentation.features.home.nav.HomeGraph.HomeDestination", value, arrayOf())
                }
            1 ->
                run {
                    val value = HomeGraph.VideoDestination
                    ObjectSerializer("com.alviren.mclaren.presentation.features.home.nav.HomeGraph.VideoDestination", value, arrayOf())
                }
            // No-op callbacks.
            2 ->
                run {
                    // Indices 2, 3 and 4 are identical, so any of them can back a callback whose
                    // result carries no data.
                    Unit
                }
            3 ->
                run {
                    Unit
                }
            4 ->
                run {
                    Unit
                }
            5 ->
                run {
                    // Returns a new HazeArea built with its default constructor arguments.
                    HazeArea()
                }
            6 ->
                run {
                    // Capacity argument 10. Index 10 builds the same cache type with 3, and each
                    // call starts with a new, empty instance that no other caller shares.
                    SimpleLruCache<Any, Any>(10)
                }
            7 ->
                run {
                    // Indices 7 and 8 call the same function and differ only in the Boolean
                    // passed. Choosing the wrong index silently returns the other variant.
                    HazeShadersKt.a(true)
                }
            8 ->
                run {
                    HazeShadersKt.a(false)
                }
            9 ->
                run {
                    // Color.Unspecified is the only explicit argument, and every other parameter
                    // of the style takes its library default.
                    HazeDefaults.style(Color.Unspecified)
                }
            10 ->
                run {
                    SimpleLruCache<Any, Any>(3)
                }
            11 ->
                run {
                    // The Ktor default logger sits at the bottom of both branches below.
                    val logger = Logger.DEFAULT
                    // Probes for the Android log class by reflection. On a plain JVM the class is
                    // absent, the ClassNotFoundException is caught and logClass becomes null.
                    // Other throwables raised while loading are not caught and reach the caller.
                    val logClass =
                        try {
                            Class.forName("android.util.Log")
                        } catch (e: ClassNotFoundException) {
                            null
                        }
                    // Route to the Android log only when it exists and no SLF4J binding is present.
                    if (logClass == null || LoggerFactory.getILoggerFactory() !is NOPLoggerFactory) {
                        // Example: on a JVM without android.util.Log, logClass is null and this
                        // branch runs without consulting SLF4J, because the || short-circuits. On
                        // Android where the SLF4J factory is the no-op one, the else branch runs
                        // instead.
                        MessageLengthLimitingLogger(delegate = logger)
                    } else {
                        // Both branches wrap their delegate in MessageLengthLimitingLogger. They
                        // differ only underneath: here SignUpClickedCoroutine receives the loaded
                        // Log class together with the same default logger.
                        MessageLengthLimitingLogger(delegate = SignUpClickedCoroutine(logClass, logger))
                    }
                }
            12 ->
                run {
                    // Ten pairs, each a hand-written label next to DateTimeFormatKt.a applied to
                    // the predefined format the label names. A label is not derived from its
                    // format, so changing one needs the other changed by hand. The list keeps this
                    // order, from RFC_1123 first to the YearMonth ISO format last.
                    listOf("dateTimeComponents(DateTimeComponents.Formats.RFC_1123)" to DateTimeFormatKt.a(DateTimeComponents.Formats.RFC_1123), "dateTimeComponents(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET)" to DateTimeFormatKt.a(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET), "date(LocalDateTime.Formats.ISO)" to DateTimeFormatKt.a(LocalDateTime.Formats.ISO), "date(LocalDate.Formats.ISO)" to DateTimeFormatKt.a(LocalDate.Formats.ISO), "date(LocalDate.Formats.ISO_BASIC)" to DateTimeFormatKt.a(LocalDate.Formats.ISO_BASIC), "time(LocalTime.Formats.ISO)" to DateTimeFormatKt.a(LocalTime.Formats.ISO), "offset(UtcOffset.Formats.ISO)" to DateTimeFormatKt.a(UtcOffset.Formats.ISO), "offset(UtcOffset.Formats.ISO_BASIC)" to DateTimeFormatKt.a(UtcOffset.Formats.ISO_BASIC), "offset(UtcOffset.Formats.FOUR_DIGITS)" to DateTimeFormatKt.a(UtcOffset.Formats.FOUR_DIGITS), "yearMonth(YearMonth.Formats.ISO)" to DateTimeFormatKt.a(YearMonth.Formats.ISO))
                }
            13 ->
                run {
                    // The argument to DateTimeParsingRule is the only difference between indices
                    // 13 and 14. Swapping 12 and 11 would swap the date formats the two indices
                    // return.
                    LocalDateFormat.Companion.build(DateTimeParsingRule(12))
                }
            14 ->
                run {
                    LocalDateFormat.Companion.build(DateTimeParsingRule(11))
                }
            15 ->
                run {
                    // Uses the same rule class with 13, passed to the date-time format builder.
                    LocalDateTimeFormat.Companion.build(DateTimeParsingRule(13))
                }
            16 ->
                run {
                    // Uses the same rule class with 16, passed to the time format builder.
                    LocalTimeFormat.Companion.build(DateTimeParsingRule(16))
                }
            17 ->
                run {
                    // Indices 17 to 19 pass 0, 2 and 1 in that order, so index 18 pairs with 2 and
                    // index 19 with 1. Callers depend on this mapping, not on numeric order.
                    UtcOffsetFormat.Companion.build(NotificationEvent(0))
                }
            18 ->
                run {
                    UtcOffsetFormat.Companion.build(NotificationEvent(2))
                }
            19 ->
                run {
                    UtcOffsetFormat.Companion.build(NotificationEvent(1))
                }
            20 ->
                run {
                    // Reuses NotificationEvent, the class that supplies the offset builders, with
                    // 4 for the year-month format builder.
                    YearMonthFormat.Companion.build(NotificationEvent(4))
                }
            // No default value.
            21 ->
                run {
                    // Indices 21, 22 and 23 all return null, so a null result means no default and
                    // never an unknown index. Unknown indices reach the else branch instead.
                    null
                }
            22 ->
                run {
                    null
                }
            23 ->
                run {
                    null
                }
            24 ->
                run {
                    // Covers 35 subclasses. The subclass array and the serializer array are
                    // matched by position and must have the same length, or construction throws
                    // IllegalArgumentException. Subclass serializers that share a serial name also
                    // make construction fail. To add a card type, append it to both arrays at the
                    // same position. The trailing empty array means no class annotations.
                    SealedClassSerializer(serialName = "com.alviren.mclaren.data.apis.feed.model.cards.ActivityItemAttributesPayloadDto", baseClass = ActivityItemAttributesPayloadDto::class, subclasses = arrayOf(ArticleCardPayloadDto::class, ArticleCarouselPayloadDto::class, CompetitionEntryCardPayloadDto::class, CompetitionStandingsPayloadDto::class, CountdownCardPayloadDto::class, DriverProfileCarouselCardPayloadDto::class, HeroCardPayloadDto::class, HeroDriverProfileCardPayloadDto::class, ImageCardPayloadDto::class, ImageCarouselPayloadDto::class, InlineArticleCardPayloadDto::class, ListCardPayloadDto::class, LiveTimingsCardPayloadDto::class, MembershipHeroCardPayloadDto::class, MerchandiseCardPayloadDto::class, MerchandiseItemCardPayloadDto::class, PartnerGridPayloadDto::class, PollCardPayloadDto::class, ProfileHeroCardPayloadDto::class, PromoCardPayloadDto::class, QuizCardPayloadDto::class, QuoteCardPayloadDto::class, RaceWeekendSessionsCardPayloadDto::class, RelatedArticlesCardPayloadDto::class, ScheduleCardPayloadDto::class, SessionBuildupCardPayloadDto::class, SessionLiveCardPayloadDto::class, SessionReviewCardPayloadDto::class, SessionSummaryCardPayloadDto::class, SocialMediaCardPayloadDto::class, StandingsCardPayloadDto::class, TrackCardPayloadDto::class, TrackStatsCardPayloadDto::class, UpgradeBannerCardPayloadDto::class, VideoCardPayloadDto::class), subclassSerializers = arrayOf(ArticleCardPayloadDto.serializer(), ArticleCarouselPayloadDto.serializer(), CompetitionEntryCardPayloadDto.serializer(), CompetitionStandingsPayloadDto.serializer(), CountdownCardPayloadDto.serializer(), DriverProfileCarouselCardPayloadDto.serializer(), HeroCardPayloadDto.serializer(), HeroDriverProfileCardPayloadDto.serializer(), ImageCardPayloadDto.serializer(), ImageCarouselPayloadDto.serializer(), InlineArticleCardPayloadDto.serializer(), ListCardPayloadDto.serializer(), LiveTimingsCardPayloadDto.serializer(), MembershipHeroCardPayloadDto.serializer(), MerchandiseCardPayloadDto.serializer(), MerchandiseItemCardPayloadDto.serializer(), PartnerGridPayloadDto.serializer(), PollCardPayloadDto.serializer(), ProfileHeroCardPayloadDto.serializer(), PromoCardPayloadDto.serializer(), QuizCardPayloadDto.serializer(), QuoteCardPayloadDto.serializer(), RaceWeekendSessionsCardPayloadDto.serializer(), RelatedArticlesCardPayloadDto.serializer(), ScheduleCardPayloadDto.serializer(), SessionBuildupCardPayloadDto.serializer(), SessionLiveCardPayloadDto.serializer(), SessionReviewCardPayloadDto.serializer(), SessionSummaryCardPayloadDto.serializer(), SocialMediaCardPayloadDto.serializer(), StandingsCardPayloadDto.serializer(), TrackCardPayloadDto.serializer(), TrackStatsCardPayloadDto.serializer(), UpgradeBannerCardPayloadDto.serializer(), VideoCardPayloadDto.serializer()), arrayOf())
                }
            25 ->
                run {
                    // Returns the enum-style serializer generated on IconStyleDto's companion.
                    // Index 27 does the same for NodeTypeDto.
                    IconStyleDto.Companion.serializer()
                }
            26 ->
                run {
                    // Serializes a list whose elements each go through DriversDto's generated
                    // serializer, and decodes into an ArrayList.
                    ArrayListSerializer(DriversDto.serializer())
                }
            27 ->
                run {
                    NodeTypeDto.Companion.serializer()
                }
            28 ->
                run {
                    // A list of strings, with each element handled by the built-in string
                    // serializer.
                    ArrayListSerializer(StringSerializer)
                }
            else ->
                run {
                    // Same serializer as index 28, so an index such as 29 or -1 silently gets a
                    // string-list serializer rather than an error.
                    ArrayListSerializer(StringSerializer)
                }
        }
}
