package com.alviren.mclaren.image

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.alviren.mclaren.coil.CoilModule
import com.alviren.mclaren.data.toolkit.preload.ImagePreloader
import com.alviren.mclaren.data.toolkit.preload.PreloadResult
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import com.alviren.mclaren.testing.onMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Images through the app's Coil setup: the track map's layers preloaded into its caches, sized for the device. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoadingTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the track map's layers are preloaded into the image caches`() = onMain {
        // Robolectric's native graphics must be first used on the main thread; Coil decodes on its own threads
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val preloader = GlobalContext.get().get<ImagePreloader>()
        val layers = listOf("base", "corners", "sectors").map { "${StandIns.brightcove.url}/media/track/$it.png" }
        // the first load in a fresh sandbox (classes, native decoding) takes longer than the preloader's 500 ms
        GlobalContext.get().get<ImageLoader>().execute(ImageRequest.Builder(context).data(layers.first()).build())
        // Clears what the warm-up cached, so the layers load fresh rather than coming back as
        // AlreadyCached.
        preloader.clearAllCachedImages()

        // Each layer maps to its own Success result.
        assertEquals(layers.associateWith { PreloadResult.Success }, preloader.preloadImages(layers))
        layers.forEach { assertTrue(it, preloader.isImageCached(it)) }
        // A second preload of a cached image reports AlreadyCached instead of loading it again.
        assertEquals(PreloadResult.AlreadyCached, preloader.preloadImage(layers.first()))

        val missing = "${StandIns.brightcove.url}/media/track/drs.png"
        // A path the server does not serve gives an Error and leaves nothing cached.
        assertTrue(preloader.preloadImage(missing) is PreloadResult.Error)
        assertFalse(preloader.isImageCached(missing))

        // Clearing one image removes it from the cache, so isImageCached turns false.
        preloader.clearCachedImage(layers.first())
        assertFalse(preloader.isImageCached(layers.first()))
    }

    @Test
    fun `a low-RAM device gets a smaller memory cache`() {
        val activityManager = context.getSystemService(ActivityManager::class.java)!!
        // Sets the low-RAM flag on the shadowed ActivityManager, builds a fresh loader from
        // CoilModule, and returns its memory cache's maximum size.
        fun memoryCacheSize(lowRam: Boolean): Long {
            shadowOf(activityManager).setIsLowRamDevice(lowRam)
            val loader: ImageLoader = CoilModule().provideImageLoader(context, activityManager)
            return loader.memoryCache!!.maxSize
        }
        val low = memoryCacheSize(lowRam = true)
        val normal = memoryCacheSize(lowRam = false)
        // The message carries both sizes, so a failure shows the numbers.
        assertTrue("$low < $normal", low < normal)
    }
}
