/*
 * Shows a full-width remote image through TCImage. Its height comes from the config's fixed aspect
 * ratio when there is one, otherwise from the ratio measured once the image loads. Until then no
 * ratio is applied, and TCImage alone sets the height. Success and error are passed on to the
 * optional callbacks.
 */
package com.alviren.mclaren.presentation.shared.image

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.alviren.mclaren.toolkit.image.TCImage

@Composable
fun ContentImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    config: ImageRenderConfig = ImageRenderConfig.square,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    // Aspect ratio taken from the loaded image when the config does not fix one
    var autoRatio by remember { mutableStateOf<Float?>(null) }

    // A fixed ratio from the config always wins, so autoRatio only matters for configs such as fit
    // with a null ratio.
    val effectiveRatio = config.aspectRatio ?: autoRatio

    TCImage(
        url = imageUrl,
        contentScale = config.contentScale,
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (effectiveRatio != null)
                    Modifier.aspectRatio(effectiveRatio)
                else Modifier
            ),
        onSuccess = remember(onSuccess) {
            { success ->
                val size = success.painter.intrinsicSize
                // A zero or unspecified size skips the update, so there is no division by zero. An
                // 800x600 image gives 1.333.
                if (size.width > 0f && size.height > 0f) {
                    autoRatio = size.width / size.height
                }
                // The caller is told of success only after the measured ratio has been stored.
                onSuccess?.invoke()
            }
        },
        onError = remember(onError) {
            { _ -> onError?.invoke() }
        },
        testTag = testTag,
    )
}
