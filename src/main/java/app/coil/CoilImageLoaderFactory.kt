/*
 * Hands Coil's singleton an image loader built elsewhere, returning that same instance every time.
 */
package app.coil

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader

class CoilImageLoaderFactory(
    private val imageLoader: ImageLoader
): SingletonImageLoader.Factory {
    override fun newImageLoader(context: Context) =
        imageLoader
}
