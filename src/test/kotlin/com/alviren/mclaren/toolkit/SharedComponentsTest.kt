/*
 * Compose UI tests render shared toolkit and presentation components inside DesignSystemTheme and
 * check them through semantic nodes, string resources and callbacks. The first test stacks many
 * components in one scrolling column and then drives them in order, reading hoisted state and
 * counters after each click. The second draws an icon button into a bitmap and counts dark pixels.
 * The third checks that a hyperlink nested in a heading reaches the caller's link callback. Every
 * test gets a fresh compose host from the rule, and Koin is stopped after each one.
 */
package com.alviren.mclaren.toolkit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.assertTextEquals
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Statistic
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.content.Heading
import com.alviren.mclaren.domain.common.model.content.HeadingLevel
import com.alviren.mclaren.domain.common.model.content.Hyperlink
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.Text as TextNode
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.MembershipHeader
import com.alviren.mclaren.domain.feed.model.MembershipHeaderAttributes
import com.alviren.mclaren.domain.feed.model.MembershipHeaderVariant
import com.alviren.mclaren.domain.feed.model.MembershipHeroType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.button.OnboardingGuestUserConfirmationConfig
import com.alviren.mclaren.presentation.shared.button.StickyButtonsContent
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.toolkit.button.icon.PrimaryIconButton
import com.alviren.mclaren.toolkit.chip.SquareFilterChip
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.image.asIconResource
import com.alviren.mclaren.toolkit.membershipheader.MembershipHeaderView
import com.alviren.mclaren.toolkit.richtext.ExpandableParagraph
import com.alviren.mclaren.toolkit.richtext.RichText
import com.alviren.mclaren.toolkit.statistics.StatsCardView
import com.alviren.mclaren.toolkit.tabs.TabNavigation
import com.alviren.mclaren.toolkit.tier.TierOverlay
import com.alviren.mclaren.toolkit.toast.AppSnackBar
import com.alviren.mclaren.toolkit.toast.AppSnackBarDefaults
import com.alviren.mclaren.toolkit.utils.toOrdinal
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
class SharedComponentsTest {

    /**
     * The rule gives each test its own compose host, and setContent may be called only once per
     * test.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Stops the global Koin context after every test so that none of it carries over into the next
     * test.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Expected texts are resolved from R through this context, so the assertions follow the
     * resources rather than hard-coded copies.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Only title and subtitle vary here. The other fields are fixed to a fan-profile hero, with an
     * item listing FREE for a user whose tier is ANONYMOUS.
     */
    private fun header(title: String, subtitle: String?) = MembershipHeader(
        base = FeedItemBase(
            id = "h1",
            publishedAt = "2026-01-01T00:00:00Z",
            sponsor = null,
            tiers = persistentListOf(Tier.FREE),
            currentUserTier = Tier.ANONYMOUS,
        ),
        attributes = MembershipHeaderAttributes(
            type = MembershipHeroType.FAN_PROFILE,
            variant = MembershipHeaderVariant.MCLAREN_RACING_CLUB,
            background = Image("bg", 0, ""),
            mrcLogo = Image("logo", 0, "http://127.0.0.1:9/missing.png"),
            image = Image.empty,
            title = title,
            subtitle = subtitle,
        ),
    )

    @Test
    fun `the screens' shared components compose with the app theme and its resources`() {
        // Snapshot state held outside setContent. The tab click changes it, which recomposes both
        // TabNavigation and the chip, and the test can read it directly. backs is a plain counter
        // because composition never reads it.
        var tab by mutableIntStateOf(0)
        var backs = 0
        compose.setContent {
            DesignSystemTheme {
                // The column scrolls so that performScrollTo can reach components lying below the
                // viewport before they are clicked.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // This onClick is reached through the header's back arrow. Later the "Back"
                    // node is clicked and backs must go from 0 to 1.
                    MembershipHeaderView(header(title = "", subtitle = null), onClick = { backs++ })
                    // The selected index flows back into tab, and the chip below reads the same
                    // value (selected once tab is 1).
                    TabNavigation(persistentSetOf("Drivers", "Teams"), tab, onTabSelected = { tab = it })
                    SquareFilterChip(label = "DRS", selected = tab == 1, onClick = {})
                    StatsCardView(persistentListOf(Statistic.Wins(12), Statistic.Poles(3)))
                    // Remembered in composition and hoisted into ExpandableParagraph. Clicking
                    // "show more" sets it to true, and the button then reads "show less".
                    var expanded by remember { mutableStateOf(false) }
                    ExpandableParagraph(
                        nodes = persistentListOf(Paragraph(persistentListOf(TextNode("A long story")))),
                        expanded = expanded,
                        onExpandedChange = { expanded = it },
                        onLinkClick = {},
                    )
                    // There is no URL, yet the test later still finds a node with this content
                    // description.
                    TCImage(url = null, contentDescription = "no image")
                    // The test later finds "PAID", so the required tier is shown upper-cased.
                    TierOverlay(userTier = "free", requiredTier = "paid", hazeState = rememberHazeState())
                    AppSnackBar("Saved", style = AppSnackBarDefaults.error())
                    // The test expects a node reading "rd" for 3, so toOrdinal yields only the
                    // suffix.
                    Text(3.toOrdinal())
                    // This config disables the primary button, and the last assertion checks that
                    // its tagged node is not enabled.
                    StickyButtonsContent(
                        OnboardingGuestUserConfirmationConfig(isPrimaryEnabled = false),
                        onPrimaryClick = {},
                        onSecondaryClick = {},
                    )
                }
            }
        }

        // an empty title and a missing subtitle fall back to the variant's own texts
        compose.onNodeWithTag("membership_header_title")
            .assertTextEquals(context.getString(R.string.membership_header_racing_club_title))
        compose.onNodeWithTag("membership_header_subtitle")
            .assertTextEquals(context.getString(R.string.membership_header_racing_club_subtitle))
        compose.onNodeWithTag("membership_header_container").assertExists()

        // Scrolled into view first because the stacked column can be taller than the viewport. The
        // click moves tab from 0 to 1.
        compose.onNodeWithText("Teams").performScrollTo().performClick()
        assertEquals(1, tab)
        // The chip's selected flag is now true, but only its label is asserted.
        compose.onNodeWithText("DRS").assertExists()

        // The statistic label is shown as the upper-cased resource string, and the value 12
        // appears as plain digits.
        compose.onNodeWithText(context.getString(R.string.statistics_label_wins).uppercase()).assertExists()
        compose.onNodeWithText("12").assertExists()

        // The click flips expanded from false to true, and the button's text switches to the "show
        // less" resource.
        compose.onNodeWithText(context.getString(R.string.paragraph_button_show_more)).performScrollTo().performClick()
        compose.onNodeWithText(context.getString(R.string.paragraph_button_show_less)).assertExists()

        compose.onNodeWithContentDescription("no image").assertExists()
        compose.onNodeWithText("PAID").assertExists()
        compose.onNodeWithText("Saved").assertExists()
        // "Back" is the header's arrow, so this click goes through the onClick given to
        // MembershipHeaderView.
        compose.onNodeWithContentDescription("Back").performScrollTo().performClick()
        assertEquals(1, backs)
        compose.onNodeWithText("rd").assertExists() // the suffix alone: callers put the number before it
        // a stacked primary button that its config disables takes no tap
        compose.onNodeWithTag("sticky_primary_button").assertIsNotEnabled()
    }

    /**
     * Native graphics mode is needed so that drawing the view into a bitmap produces real pixels
     * for the luminance count.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun `an icon button with its default colours shows its icon on a light surface`() {
        // Captured from LocalView inside composition, this is the host view whose size and drawing
        // are used once composition settles.
        lateinit var view: View
        compose.setContent {
            view = LocalView.current
            DesignSystemTheme {
                Box(Modifier.fillMaxSize().background(DSTheme.colors.surfaceBase)) {
                    PrimaryIconButton(
                        icon = Icons.AutoMirrored.Filled.ArrowBack.asIconResource,
                        onClick = {},
                    )
                }
            }
        }
        // Lets layout finish so the view has a non-zero size. createBitmap rejects a width or
        // height of 0.
        compose.waitForIdle()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Counts every pixel whose luminance is below 0.2. A black pixel (luminance 0) counts and
        // a white one (1.0) does not. On the surfaceBase background, the count stays 0 unless the
        // button draws something dark.
        val dark = (0 until bitmap.width).sumOf { x -> (0 until bitmap.height).count { y -> Color(bitmap.getPixel(x, y)).luminance() < 0.2f } }
        // The message carries the count, so a failure shows how many dark pixels were found.
        assertTrue("dark pixels: $dark", dark > 0)
    }

    @Test
    fun `a link in a heading calls the caller's link callback`() {
        val link = Link.External("https://x.test/grid")
        var clicked: Link? = null
        compose.setContent {
            DesignSystemTheme {
                RichText(
                    nodes = persistentListOf(
                        Heading(HeadingLevel.H2, persistentListOf(Hyperlink(link, persistentListOf(TextNode("The grid"))))),
                    ),
                    onLinkClick = { clicked = it },
                )
            }
        }
        // Clicking the link's text must hand the same Link object to onLinkClick, and the test
        // compares it by equality.
        compose.onNodeWithText("The grid").performClick()
        assertEquals(link, clicked)
    }
}
