package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.TrackCardPayloadDto
import com.alviren.mclaren.data.common.model.ImageDto
import com.alviren.mclaren.data.toolkit.preload.ImagePreloader
import com.alviren.mclaren.data.toolkit.preload.PreloadResult

/**
 * Preloads the track card's three image layers (base, corners, sectors) through [ImagePreloader].
 */
internal class TrackLayerPreloadLambda(
    private val imagePreloader: ImagePreloader,
) {
    /** Returns true iff the base layer reports [PreloadResult.Success] or [PreloadResult.AlreadyCached]. */
    suspend fun preloadBaseLayer(track: TrackCardPayloadDto): Boolean = preload(track.baseLayer)

    /** Returns true iff the corners layer reports [PreloadResult.Success] or [PreloadResult.AlreadyCached]. */
    suspend fun preloadCornersLayer(track: TrackCardPayloadDto): Boolean = preload(track.cornersLayer)

    /** Returns true iff the sectors layer reports [PreloadResult.Success] or [PreloadResult.AlreadyCached]. */
    suspend fun preloadSectorsLayer(track: TrackCardPayloadDto): Boolean = preload(track.sectorsLayer)

    /**
     * All three layers go through here, so they count success the same way.
     */
    private suspend fun preload(layer: ImageDto?): Boolean {
        // A null layer or null url gives false without calling the preloader.
        val url = layer?.url ?: return false
        val result = imagePreloader.preloadImage(url)
        // AlreadyCached counts as success too; any other result gives false.
        return result is PreloadResult.Success || result is PreloadResult.AlreadyCached
    }
}
