/*
 * Runs an image request through executeMain, with the type choosing how the result is returned.
 */
package app.image

import freeze.coil.RealImageLoader
import freeze.coil.request.ErrorResult
import freeze.coil.request.ImageRequest

private suspend fun RealImageLoader.loadImage(
    type: Int,
    request: ImageRequest,
): Any {
    return when (type) {
        // Type 0 rethrows an ErrorResult's throwable and returns Unit; other types return
        // executeMain's result unchanged.
        0 -> {
            val result = executeMain(request, type)
            if (result is ErrorResult) {
                throw result.throwable
            }
            Unit
        }
        else -> {
            return executeMain(request, type)
        }
    }
}
