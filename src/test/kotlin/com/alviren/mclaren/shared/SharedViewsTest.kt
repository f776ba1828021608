/*
 * Composes shared UI pieces directly into the compose rule's activity, each fed a fixed model
 * built in the test: the race weekend schedule, the track map's layer chips and the full-screen
 * image viewer. The tests interact through the semantics tree, by text, test tag or click action.
 * The last test draws the viewer's dialog window into a bitmap to compare pixels. Koin is stopped
 * after each test.
 */
package com.alviren.mclaren.shared

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.content.TrackLayers
import com.alviren.mclaren.domain.common.model.session.RaceWeekend
import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.domain.common.model.session.SessionTimes
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.presentation.shared.fullscreenimage.FULL_SCREEN_IMAGE
import com.alviren.mclaren.presentation.shared.fullscreenimage.FULL_SCREEN_IMAGE_CLOSE_BUTTON
import com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewer
import com.alviren.mclaren.presentation.shared.session.RaceWeekendScheduleView
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapView
import com.alviren.mclaren.testing.AppTestRunner
import kotlinx.collections.immutable.persistentListOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class SharedViewsTest {

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds SessionTimes with the same date as both the second and third arguments and an
     * optional end; a null end makes the range incomplete.
     */
    private fun times(date: String, start: String, end: String?) = SessionTimes(null, date, date, start, end)

    @Test
    fun `the race weekend table shows track times and switches to the user's clock`() {
        val weekend = RaceWeekend(
            title = "British Grand Prix",
            trackSessions = persistentListOf(
                Session("British GP", "Practice 1", SessionType.FP1, false, times("Fri 4 Jul", "12:30", "13:30"), times("Fri 4 Jul", "13:30", "14:30")),
                Session("British GP", "Race", SessionType.RACE, false, times("Sun 6 Jul", "15:00", null), times("Sun 6 Jul", "16:00", "18:00")),
            ),
            trackTimeZoneIdentifier = "BST",
        )
        // The no-op onLinkClick keeps the test to the table alone.
        compose.setContent { DesignSystemTheme { RaceWeekendScheduleView("w1", weekend, onLinkClick = {}) } }

        compose.onNodeWithText("British Grand Prix").assertExists()
        compose.onNodeWithText("Track time (BST)").assertExists()
        // Track times are shown first: the first time set of each Session.
        compose.onNodeWithText("12:30 - 13:30").assertExists()
        // a session without a complete time range gets no row
        compose.onNodeWithText("Race").assertDoesNotExist()

        // The only clickable node is the time-zone switch; after it, each session's second time
        // set is shown.
        compose.onNode(hasClickAction()).performClick()
        compose.onNodeWithText("13:30 - 14:30").assertExists()
        // The Race row appears after the switch because its second set has an end, 16:00 to 18:00,
        // while its track set does not.
        compose.onNodeWithText("Race").assertExists()
        compose.onNodeWithText("16:00 - 18:00").assertExists()
    }

    @Test
    fun `track map layers follow their filter chips and a missing layer has no chip`() {
        val layers = TrackLayers(
            baseLayer = Image("base", 0, "http://127.0.0.1:9/base.png"),
            cornersLayer = null,
            sectorsLayer = Image("sectors", 1, "http://127.0.0.1:9/sectors.png"),
            drsLayer = null,
        )
        // Only base and sectors have images, so only those two layers can get chips.
        compose.setContent { DesignSystemTheme { TrackMapView("Silverstone", null, layers, null, onExpandClick = null) } }
        // The chip's clickable node is found under the tagged checkbox rather than as the tagged
        // node itself.
        val sectorsChip = compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("track_map_sectors_checkbox")))

        // The base layer is drawn without any chip being selected.
        compose.onNodeWithTag("track_map_base").assertExists()
        // The DRS layer is null, so no chip is offered for it.
        compose.onNodeWithTag("track_map_drs_checkbox").assertDoesNotExist()
        compose.onNodeWithTag("track_map_sectors").assertDoesNotExist()
        // Clicking toggles the sectors layer: the first click shows it and the second hides it
        // again.
        sectorsChip.performClick()
        compose.onNodeWithTag("track_map_sectors").assertExists()
        sectorsChip.performClick()
        compose.onNodeWithTag("track_map_sectors").assertDoesNotExist()
    }

    @Test
    fun `the image viewer opens on the clamped page and reports the page shown when closed`() {
        // Three images, so the valid indices are 0 to 2.
        val images = persistentListOf(Image("a", 0, "", alt = "first"), Image("b", 1, "", alt = "second"), Image("c", 2, "", alt = "third"))
        var dismissedAt = -1
        // The initial index 7 is past the end; onDismiss receives the index of the page shown when
        // the viewer closes.
        compose.setContent { DesignSystemTheme { FullScreenImageViewer(images, initialIndex = 7, onDismiss = { dismissedAt = it }) } }

        compose.onNodeWithTag("full_screen_image_close_button").performClick()
        // Waits because the dismissal is reported asynchronously after the click.
        compose.waitUntil(5_000) { dismissedAt != -1 }
        // 7 is clamped to the last index, 2, and closing reports that page.
        assertEquals(2, dismissedAt)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `while the image is dragged down the close button fades out with its backdrop`() {
        val images = persistentListOf(Image("a", 0, "", alt = "first"))
        compose.setContent { DesignSystemTheme { FullScreenImageViewer(images, initialIndex = 0, onDismiss = {}) } }
        compose.waitForIdle()

        // held a third of the way down, past the point where the close button hides
        compose.onNodeWithTag(FULL_SCREEN_IMAGE).performTouchInput {
            // Two moves of height/6 add up to a third of the height, for example 400 px on a 1200
            // px tall image.
            down(center)
            moveBy(Offset(0f, height / 6f))
            moveBy(Offset(0f, height / 6f))
        }
        compose.waitForIdle()

        val button = compose.onNodeWithTag(FULL_SCREEN_IMAGE_CLOSE_BUTTON).fetchSemanticsNode().boundsInWindow
        // The viewer is shown in a dialog, so its decor view is the one drawn here.
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        // Draws the whole dialog window into a bitmap of the same size.
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        // above the icon, inside the button's circle, against the backdrop just left of the button
        val y = (button.top + button.height * 0.2f).toInt()
        // Equal pixels inside and just outside the button mean its circle no longer stands out
        // from the backdrop.
        assertEquals(shot.getPixel((button.left - 4).toInt(), y), shot.getPixel(button.center.x.toInt(), y))
    }
}
