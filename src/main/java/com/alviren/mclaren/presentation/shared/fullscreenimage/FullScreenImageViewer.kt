/*
 * Shows a list of images in a full-screen dialog, one pager page per image, each page with its own
 * ImageViewerState, and reports which page was visible when it closes. FullScreenImageViewer owns
 * the per-image states, the pager and one dismiss action, and hands them to ImageViewerContent.
 * ImageViewerContent derives drag progress, background alpha and drag scale from the current
 * page's state and splits the screen into the image area, a thumbnail footer and a close button.
 * With a single image, the pager, thumbnails and page reset are skipped and states[0] is used
 * directly. The close button, the back handler and the dialog's dismiss request all go through the
 * same dismiss lambda, which plays the exit animation before onDismiss runs.
 */
package com.alviren.mclaren.presentation.shared.fullscreenimage

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.imageviewer.entryAnimationLambda
import app.imageviewer.exitAnimationLambda
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Test tags passed to testTag so UI tests can find the viewer root and the close button.
 */
const val FULL_SCREEN_IMAGE_VIEWER = "full_screen_image_viewer"
const val FULL_SCREEN_IMAGE_CLOSE_BUTTON = "full_screen_image_close_button"
const val FULL_SCREEN_IMAGE = "full_screen_image"

/**
 * Renders nothing for an empty list; otherwise it opens the dialog at initialIndex, clamped into
 * range, and reports the shown page index through onDismiss.
 */
@Composable
fun FullScreenImageViewer(
    images: ImmutableList<Image>,
    initialIndex: Int,
    onDismiss: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Must stay before the pager setup: with no images, lastIndex is -1, and coerceIn(0, -1) would
    // throw, as would first() further down.
    if (images.isEmpty()) return

    // Scope tied to this composition, which dismiss uses to run the exit animation; it is
    // cancelled when the viewer leaves composition.
    val scope = rememberCoroutineScope()
    // One independent state per image so every page can be zoomed individually.
    val states = remember(images) { List(images.size) { ImageViewerState() } }
    // Only a list of two or more images gets the pager, the thumbnails and the per-page reset; a
    // single image is shown on its own.
    val showControls = images.size > 1
    // Example: with 3 images, initialIndex 7 opens page 2 and -1 opens page 0; pageCount reads
    // images.size each time the pager asks.
    val pagerState = rememberPagerState(
        initialPage = initialIndex.coerceIn(0, images.lastIndex),
        pageCount = { images.size },
    )

    // This state drives drag, fade and close-button visibility; with one image the pager is not
    // shown, so index 0 is used instead of currentPage.
    val currentState = states[if (showControls) pagerState.currentPage else 0]

    // Entry fade-in of the viewer.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the animation runs once per entry into composition, not on
        // recomposition or page change.
        entryAnimationLambda(pagerState, states)
    }

    // Fades the viewer out and reports the page that was shown.
    val dismiss: () -> Unit = remember(states, scope, onDismiss) {
        {
            // onDismiss runs only after the exit animations finish, so the caller removes the
            // dialog once it is already invisible; it gets the page shown at that moment.
            scope.launch { exitAnimationLambda(states, onDismiss, pagerState) }
        }
    }
    // Back presses caught here and the dialog's onDismissRequest both route to the same animated
    // dismiss.
    BackHandler(onBack = dismiss)

    // Full-width, edge-to-edge dialog; taps outside it are ignored because dismissOnClickOutside
    // is false.
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        ),
    ) {
        ImageViewerContent(
            images = images,
            states = states,
            showControls = showControls,
            pagerState = pagerState,
            viewerState = currentState,
            onDismiss = dismiss,
            modifier = modifier,
        )
    }
}

/**
 * The whole box fades with the current page's entryAlpha, and the black backdrop uses the alpha
 * computed from drag progress and entryAlpha.
 */
@Composable
private fun ImageViewerContent(
    images: ImmutableList<Image>,
    states: List<ImageViewerState>,
    showControls: Boolean,
    pagerState: PagerState,
    viewerState: ImageViewerState,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    val scope = rememberCoroutineScope()

    // Measured viewer height, falling back to the screen height until the first layout.
    var viewerHeightPx by remember { mutableFloatStateOf(0f) }
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Recomputed only when configuration or density changes; for example, screenHeightDp 800 at
    // density 2.5 gives 2000 px.
    val fallbackHeightPx = remember(configuration, density) {
        with(density) { configuration.screenHeightDp.dp.toPx() }
    }
    // viewerHeightPx starts at 0, so the first frame uses the screen-height fallback; once
    // onSizeChanged reports a height, the measured value takes over.
    val containerHeight = if (viewerHeightPx > 0f) viewerHeightPx else fallbackHeightPx

    // All three values are recomputed from the current page's dragOffsetY and entryAlpha on each
    // recomposition, and dragScale is passed down to every page.
    val dragProgress = calculateDragProgress(viewerState.dragOffsetY.value, containerHeight)
    val backgroundAlpha = calculateBackgroundAlpha(dragProgress, viewerState.entryAlpha.value)
    val dragScale = calculateDragScale(dragProgress)

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { viewerHeightPx = it.height.toFloat() }
            .alpha(viewerState.entryAlpha.value)
            .background(Color.Black.copy(alpha = backgroundAlpha))
            .testTag(FULL_SCREEN_IMAGE_VIEWER),
        contentAlignment = Alignment.Center,
    ) {
        // The image area takes weight 1, so the footer keeps its own height at the bottom and the
        // image gets the remaining space.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ViewerMainContent(
                images = images,
                states = states,
                showControls = showControls,
                pagerState = pagerState,
                viewerState = viewerState,
                dragScale = dragScale,
                containerHeight = containerHeight,
                scope = scope,
                onDismiss = onDismiss,
                modifier = Modifier.weight(1f),
            )

            ViewerThumbnailFooter(
                showControls = showControls,
                images = images,
                pagerState = pagerState,
                scope = scope,
            )
        }

        // Declared after the Column, so it draws above the images, aligned to the Box's top end.
        CloseButton(
            visible = shouldShowCloseButton(viewerState, dragProgress),
            onClick = onDismiss,
        )

        ViewerPageChangeReset(
            showControls = showControls,
            pagerState = pagerState,
            states = states,
        )
    }
}

@Suppress("LongParameterList")
@Composable
private fun ViewerMainContent(
    images: ImmutableList<Image>,
    states: List<ImageViewerState>,
    showControls: Boolean,
    pagerState: PagerState,
    viewerState: ImageViewerState,
    dragScale: Float,
    containerHeight: Float,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // With one image there is no pager; states.first() is the same state that currentState
        // picked.
        if (!showControls) {
            ZoomableImage(
                images.first(),
                states.first(),
                dragScale,
                containerHeight,
                scope,
                onDismiss,
            )
        } else {
            // Horizontal swipes are turned off while the visible page is zoomed in, so panning a
            // zoomed image does not change the page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                userScrollEnabled = !viewerState.isZoomedIn,
            ) { page ->
                ZoomableImage(
                    images[page],
                    states[page],
                    dragScale,
                    containerHeight,
                    scope,
                    onDismiss,
                )
            }
        }
    }
}

/**
 * Does nothing for a single image; with a pager, it restarts its effect whenever the current page
 * index changes.
 */
@Composable
private fun ViewerPageChangeReset(
    showControls: Boolean,
    pagerState: PagerState,
    states: List<ImageViewerState>,
) {
    if (!showControls) return
    val currentPage = pagerState.currentPage
    // Example: moving from page 1 to page 2 resets pages 0 and 1 and leaves page 2 as it is.
    LaunchedEffect(currentPage) {
        // Pages left behind go back to fit, so each page opens unzoomed.
        states.forEachIndexed { page, state -> if (page != currentPage) state.resetToFit() }
    }
}

/**
 * Shows the thumbnail strip only for lists of two or more images; it passes currentPage as the
 * index, and a tap animates the pager to the tapped page.
 */
@Composable
private fun ViewerThumbnailFooter(
    showControls: Boolean,
    images: ImmutableList<Image>,
    pagerState: PagerState,
    scope: CoroutineScope,
) {
    if (!showControls) return
    val currentPage = pagerState.currentPage
    // Remembered per scope and pager, so the click lambda stays the same object across
    // recompositions.
    val thumbnailClick: (Int) -> Unit = remember(scope, pagerState) {
        { page -> scope.launch { pagerState.animateScrollToPage(page) } }
    }
    BottomThumbnailStrip(
        images = images,
        index = currentPage,
        height = 96.dp,
        onThumbnailClick = thumbnailClick,
    )
}

/**
 * Sits at the top end below the status bar and fades with an animated alpha; it is disabled while
 * hidden, so the invisible button cannot be tapped.
 */
@Composable
private fun BoxScope.CloseButton(
    visible: Boolean,
    onClick: () -> Unit,
) {
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        label = "close_alpha",
    )
    // The same localized label is used for the icon's description and for the button's semantics.
    val closeLabel = stringResource(R.string.full_screen_image_close)
    IconButton(
        onClick = onClick,
        enabled = visible,
        modifier = Modifier
            .align(Alignment.TopEnd)
            .statusBarsPadding()
            .padding(DSTheme.dimensions.contentSpacingMedium)
            .alpha(alpha)
            .background(
                color = DSTheme.colors.anthracite,
                shape = CircleShape,
            )
            .testTag(FULL_SCREEN_IMAGE_CLOSE_BUTTON)
            .semantics { contentDescription = closeLabel },
    ) {
        Icon(Icons.Default.Close, contentDescription = closeLabel, tint = Color.White)
    }
}
