package app.imageviewer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * Renders one thumbnail of the bottom strip, cropped to fill its bounds.
 */
@Composable
fun ThumbnailImageContent(image: Image) {
    // Crop keeps the aspect ratio and trims the overflow, so every thumbnail fills its cell with
    // no empty bands.
    TCImage(
        url = image.url,
        modifier = Modifier.fillMaxSize(),
        contentDescription = image.alt,
        contentScale = ContentScale.Crop
    )
}
