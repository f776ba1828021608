package app.imageload

import coil3.RealImageLoader
import coil3.request.ImageRequest

/**
 * Holds one request and mode so the load can run later as a suspend call.
 */
class ImageLoadLambda(
    private val loader: RealImageLoader,
    private val request: ImageRequest,
    private val mode: Int
) {
    suspend operator fun invoke(): Any {
        // Any mode other than 0 loads with request type 1.
        return loader.a(request, if (mode == 0) 0 else 1)
    }
}
