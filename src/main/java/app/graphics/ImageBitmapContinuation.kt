/*
 * Suspends until the given GraphicsLayer is rendered, then returns the result as an ImageBitmap.
 */
package app.graphics

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

suspend fun ImageBitmapContinuation(value: GraphicsLayer): ImageBitmap =
    value.toImageBitmap()
