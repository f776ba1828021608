/*
 * Acts as a draw-cache callback. On each cache pass it builds a handle bitmap and a tint filter,
 * then hands both, with content and enabled, to SelectionHandleDrawLambda as the draw-with-content
 * step.
 */
package app.compose.bridge

import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap

public class CacheDrawLambda(
    public val tint: Long,
    public val content: () -> Unit,
    public val enabled: Boolean,
) : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        // Passes half the cache width, so a 40 px wide area gives 20.
        val bitmap: ImageBitmap = cacheDrawScope.createHandleImage(cacheDrawScope.size.width / 2.0f)
        // tint holds the packed Color value, not an ARGB long
        val filter: ColorFilter = ColorFilter.tint(Color(tint.toULong()))
        return cacheDrawScope.onDrawWithContent(
            SelectionHandleDrawLambda(content, enabled, bitmap, filter, 0),
        )
    }
}
