package com.alviren.mclaren.articles

import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.dataflow.isNotFound
import com.alviren.mclaren.dataflow.isUnauthorized
import com.alviren.mclaren.domain.articles.model.Article
import com.alviren.mclaren.domain.articles.model.ArticleHero
import com.alviren.mclaren.domain.articles.model.ImageBlock
import com.alviren.mclaren.domain.articles.model.ImageType
import com.alviren.mclaren.domain.articles.model.MediaCarouselBlock
import com.alviren.mclaren.domain.articles.model.PollBlock
import com.alviren.mclaren.domain.articles.model.PromoBannerBlock
import com.alviren.mclaren.domain.articles.model.PromoBannerType
import com.alviren.mclaren.domain.articles.model.TextWithMediaBlock
import com.alviren.mclaren.domain.articles.model.VideoBlock
import com.alviren.mclaren.domain.articles.usecase.ArticleUseCase
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.VideoSource
import com.alviren.mclaren.domain.common.model.WebExperienceItem
import com.alviren.mclaren.domain.common.model.content.AccordionImageBlock
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.Document
import com.alviren.mclaren.domain.common.model.content.FaqBlock
import com.alviren.mclaren.domain.common.model.content.Heading
import com.alviren.mclaren.domain.common.model.content.HorizontalRule
import com.alviren.mclaren.domain.common.model.content.Hyperlink
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.LinkType
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.RaceWeekendBlock
import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.domain.common.model.content.TableCell
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.TextMark
import com.alviren.mclaren.domain.common.model.content.TrackCard
import com.alviren.mclaren.domain.common.model.content.UnorderedList
import com.alviren.mclaren.domain.gating.ContentGatingRule
import com.alviren.mclaren.domain.gating.GatedContentChecker
import com.alviren.mclaren.domain.gating.GatedContentResult
import com.alviren.mclaren.testing.StandIns
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Articles fetched through the app's Koin graph from the stand-in API server. */
class ArticleDataTest : AuthAppTest() {

    override val api get() = StandIns.api

    /**
     * runBlocking makes the suspending use case call synchronous. The use case is invoked as a
     * function of the id.
     */
    private fun fetch(id: String): ApiResponse<Article> = runBlocking { koin<ArticleUseCase>()(id) }

    /**
     * Throws ClassCastException on any failure response, so it is only for ids expected to load.
     */
    private fun article(id: String): Article = (fetch(id) as ApiResponse.Success).data

    /**
     * single throws when no block, or more than one block, has the id. The cast throws when the
     * block is of another type.
     */
    private inline fun <reified T : ContentBlock> Article.block(id: String): T = body.single { it.id == id } as T

    @Test
    fun `an article is fetched by id and mapped with its header, partner and body blocks in order`() {
        val article = article("article-1")

        assertEquals("article-1", article.id.id)
        assertEquals(5, article.readTime)
        // Tiers keep the payload's order.
        assertEquals(listOf(Tier.ANONYMOUS, Tier.FREE, Tier.PAID), article.tiers)
        assertEquals("https://partner.example.com", article.partner?.linkUrl)
        // Body order follows the payload, with the blocks that fail mapping removed; a later test
        // lists which.
        assertEquals(
            listOf(
                "a1-text", "a1-image", "a1-quote", "a1-faq", "a1-accordion", "a1-video", "a1-carousel", "a1-text-media",
                "a1-poll", "a1-quiz", "a1-promo", "a1-track", "a1-sessions", "a1-social", "a1-social-gone", "a1-social-video",
            ),
            article.body.map { it.id },
        )
        assertEquals(ImageType.FULL_WIDTH, article.block<ImageBlock>("a1-image").type)
        assertEquals(
            VideoSource.YouTube("https://www.youtube.com/watch?v=yt-a1-highlights", "yt-a1-highlights"),
            article.block<VideoBlock>("a1-video").source,
        )
        assertEquals(WebExperienceItem("mclaren-app", "poll-article-1"), article.block<PollBlock>("a1-poll").webExperienceItem)
        article.block<PromoBannerBlock>("a1-promo").let {
            assertEquals(PromoBannerType.THIN, it.bannerType)
            // The opacity is compared exactly as the float 0.45f.
            assertEquals(0.45f, it.overlayOpacity)
        }
        // nested blocks go through the registry: media of text-with-media and accordion items
        article.block<TextWithMediaBlock>("a1-text-media").let {
            assertEquals("a1-crew", it.media?.id)
            assertEquals("Watch the stop", it.action?.label)
        }
        assertEquals(
            listOf("acc-1-image", null),
            article.block<AccordionImageBlock>("a1-accordion").items.map { it.media?.id },
        )
    }

    @Test
    fun `an article is fetched on a device whose language has a name outside ASCII`() {
        // The default locale is JVM-wide, so it is saved and restored in finally, even if the
        // fetch throws, to keep it out of other tests.
        val default = Locale.getDefault()
        // French is a language whose own name, "français", contains a non-ASCII letter.
        Locale.setDefault(Locale.FRANCE)
        try {
            assertEquals("article-1", article("article-1").id.id)
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun `each hero kind is mapped from its payload`() {
        assertEquals(
            ArticleHero.ArticleHeroImage(
                "a1-hero", "https://media.example.com/articles/a1-hero.jpg", "Both cars crossing the line", "full-width",
            ),
            article("article-1").hero,
        )
        (article("article-2").hero as ArticleHero.ArticleHeroVideo).let {
            assertEquals(VideoSource.YouTube("https://www.youtube.com/watch?v=yt-a2-preview", "yt-a2-preview"), it.videoSource)
            // The run time is kept as the display string "2:40".
            assertEquals("2:40", it.runTime)
        }
        // the gallery keeps the items that map; one without an image url is left out
        (article("article-3").hero as ArticleHero.ArticleMediaGallery).let {
            // The gallery's auto-scroll flag comes from the payload as true.
            assertTrue(it.shouldAutoScroll)
            assertEquals(listOf("a3-hero-1", "a3-hero-2"), it.items.map { item -> item.id })
        }
        assertEquals(
            WebExperienceItem("mclaren-app", "poll-article-4"),
            (article("article-4").hero as ArticleHero.ArticleWebExperience).webExperienceItem,
        )
    }

    @Test
    fun `blocks of unknown types or that fail their rules are left out, and so are nested items that fail`() {
        val article = article("article-1")
        // the live-blog and evrato blocks have no block type, the bad image and quote fail validation,
        // and the text-with-media block's text maps to nothing
        listOf("a1-live-blog", "a1-evrato", "a1-bad-image", "a1-bad-quote", "a1-bad-text-media").forEach { id ->
            assertTrue(id, article.body.none { it.id == id })
        }
        // Only the items that map survive, in their original order, and the carousel itself is
        // kept.
        assertEquals(listOf("car-1", "car-3"), article.block<MediaCarouselBlock>("a1-carousel").mediaItems.map { it.id })
        // Failing FAQ items are dropped the same way, leaving faq-1 and faq-3.
        assertEquals(listOf("faq-1", "faq-3"), article.block<FaqBlock>("a1-faq").items.map { it.id })
        // a session without an end time has no times and is left out
        assertEquals(
            listOf("Practice 1", "Qualifying"),
            article.block<RaceWeekendBlock>("a1-sessions").raceWeekend.trackSessions.map { it.sessionTitle },
        )
    }

    @Test
    fun `rich text keeps the nodes it can map, marks linked text and maps tables`() {
        val article = article("article-1")
        // The rich-text block's content is a single Document root; single() fails if there are
        // more.
        val document = article.block<ContentBlock.RichText>("a1-text").content.single() as Document
        // the node of an unknown type, the blockquote and the empty list are left out
        assertEquals(
            listOf(Heading::class, Paragraph::class, UnorderedList::class, HorizontalRule::class, Table::class),
            document.children.map { it::class },
        )
        // Index 1 is the Paragraph, per the order asserted above.
        val paragraph = document.children[1] as Paragraph
        // The hyperlinks among the paragraph's inline children.
        val links = paragraph.children.filterIsInstance<Hyperlink>()
        // An absolute URL maps to an External link, and a link to article-2 maps to an Internal
        // link of type Article.
        assertEquals(
            listOf(Link.External("https://www.example.com/results"), Link.Internal("article-2", LinkType.Article)),
            links.map { it.link },
        )
        // Linked text gets the underline and link-colour marks.
        assertEquals(setOf(TextMark.UNDERLINE, TextMark.LINK_COLOR), (links[0].children.single() as Text).marks)
        // The paragraph's second inline child is a text run carrying only the bold mark.
        assertEquals(setOf(TextMark.BOLD), (paragraph.children[1] as Text).marks)

        // Index 4 is the Table. It has 3 rows, and the first row is all header cells.
        val table = document.children[4] as Table
        assertEquals(3, table.children.size)
        assertTrue(table.children[0].children.all { it is TableCell.Header })
        // the track card's table comes with it under its own id
        assertEquals("a1-track_table", article.block<TrackCard>("a1-track").trackTable?.id)
    }

    @Test
    fun `an unknown article is not found, and a members' article is unauthorized for a signed-out user`() {
        // An id the server lacks comes back as not found, not as an exception.
        assertTrue(fetch("no-such-article").isNotFound)
        val membersOnly = fetch("article-6")
        // Fetched without signing in, so article-6 is refused as unauthorized.
        assertTrue(membersOnly.isUnauthorized)
        assertTrue(membersOnly is ApiResponse.Failure)
    }

    @Test
    fun `a members' article is served to a signed-in member and gated for a tier below it`() {
        // An activity is launched before signIn, as ArticleDetailTest also does.
        launchMain()
        signIn()
        val tier = profile().tier
        assertEquals(Tier.FREE, tier)
        val checker = koin<GatedContentChecker>()

        // A FREE member still receives the PAID-only article as data. Whether it is shown is
        // decided separately by the checker.
        val paidOnly = article("article-5")
        assertEquals(listOf(Tier.PAID), paidOnly.tiers)
        // PAID-only tiers against a FREE member under BLOCK_AT_ENTRY give Gated, carrying that
        // same rule.
        assertEquals(
            GatedContentResult.Gated(ContentGatingRule.BLOCK_AT_ENTRY),
            checker.check(ContentGatingRule.BLOCK_AT_ENTRY, paidOnly.tiers, tier),
        )
        // article-6, refused while signed out, is allowed for this FREE member.
        assertEquals(
            GatedContentResult.Allowed,
            checker.check(ContentGatingRule.BLOCK_AT_ENTRY, article("article-6").tiers, tier),
        )
    }
}
