/*
 * Suspends until the layer snapshot is turned into an Android Bitmap, passing null to toBitmap.
 */
package app.graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.layer.LayerSnapshotV22

suspend fun BitmapContinuation(value: LayerSnapshotV22): Bitmap =
    value.toBitmap(null)
