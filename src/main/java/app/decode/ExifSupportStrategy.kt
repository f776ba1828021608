package app.decode

import coil3.decode.ExifOrientationStrategy
import okio.BufferedSource

class ExifSupportStrategy(
    val mode: Int
) : ExifOrientationStrategy {

    /**
     * Check if it should apply the exif orientation for a given [mimeType] and [source]
     *
     * @param mimeType mime type associated to the source, it may be null if the info is not available
     * @param source of the image to decode
     */
    override fun supports(mimeType: String?, source: BufferedSource): Boolean = when (mode) {
        // Mode 0 never applies orientation, mode 1 only for the four listed types (null fails),
        // any other mode always.
        0 -> false
        1 -> mimeType != null &&
                (mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif")
        else -> true
    }
}
