/*
 * Shows one image full screen and lets the user zoom, pan and drag it away, all driven by a shared
 * ImageViewerState. The composable writes the decoded image size and the viewport size into the
 * state. It reads zoom, pan, entry scale and drag offset back from the state to place the image.
 * Pointer input goes to handleImageGestures, which gets the same state, scope and onDismiss.
 */
package com.alviren.mclaren.presentation.shared.fullscreenimage

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCImage
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Full-screen Coil image that can be zoomed, panned and dragged to dismiss.
 */
@Composable
internal fun ZoomableImage(
    image: Image,
    state: ImageViewerState,
    baseScale: Float,
    zoomLimit: Float,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    // A null alt falls back to the generic localized description, which is used both for the image
    // and for its semantics.
    val alt = image.alt ?: stringResource(R.string.full_screen_image_description)
    val context = LocalContext.current
    // The same request object is kept until the URL changes; crossfade is off so the loaded image
    // appears at once.
    val imageRequest =
        remember(image.url) {
            ImageRequest
                .Builder(context)
                .data(image.url)
                .crossfade(false)
                .build()
        }
    // The vertical drag offset moves the image only while a dismiss drag is in progress; otherwise
    // it stays at 0.
    val dismissOffsetY = if (state.isDismissDragging) state.dragOffsetY.value else 0f
    // On success the decoded pixel size is stored in the state, next to the viewport size from
    // onSizeChanged.
    TCImage(
        imageRequest = imageRequest,
        contentDescription = alt,
        contentScale = ContentScale.Fit,
        onSuccess = { state.imagePxSize = IntSize(it.result.image.width, it.result.image.height) },
        modifier =
            Modifier
                .fillMaxSize()
                .onSizeChanged { newSize -> state.viewportSize = newSize }.testTag("full_screen_image")
                .offset { IntOffset(x = 0, y = dismissOffsetY.roundToInt()) }
                .graphicsLayer {
                    // Total scale is the product of three factors, e.g. baseScale 1.5, zoom 2 and
                    // entry 1 gives 3; the offset sits before this layer, so the dismiss offset is
                    // not scaled.
                    scaleX = baseScale * state.zoomScale * state.entryScale.value
                    scaleY = baseScale * state.zoomScale * state.entryScale.value
                    translationX = state.panOffsetX
                    translationY = state.panOffsetY
                }.pointerInput(
                    baseScale,
                    remember(zoomLimit, state, scope, onDismiss, baseScale) {
                        // The handler is remembered on its inputs and pointerInput is keyed on
                        // baseScale, so gesture handling restarts when the base scale changes;
                        // zoomLimit is passed as screenHeightPx.
                        PointerInputEventHandler {
                            handleImageGestures(
                                state = state,
                                screenHeightPx = zoomLimit,
                                scope = scope,
                                onDismiss = onDismiss,
                                dragScale = baseScale,
                            )
                        }
                    },
                ).semantics { contentDescription = alt },
    )
}
