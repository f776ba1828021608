/*
 * Offers three image composables. One loads a URL string with shared placeholder and error
 * painters, one loads a Coil request built by the caller, and one draws a local drawable. In the
 * URL variant both painters default to one flat tile, so loading, failure and a null URL look the
 * same unless the caller overrides them.
 */
package com.alviren.mclaren.toolkit.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest

/**
 * Loads the image at [url]. [placeholder] shows while loading; [errorPainter] shows when the load
 * fails or [url] is null.
 */
@Composable
fun TCImage(
    url: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    placeholder: Painter? = rememberDefaultFallbackPainter(),
    errorPainter: Painter? = placeholder,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    testTag: String? = null,
) {
    // Coil draws fallback when the model is null and error when the load fails, so errorPainter
    // covers both cases. The test tag is added only when one is given.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
        placeholder = placeholder,
        error = errorPainter,
        fallback = errorPainter,
        onSuccess = onSuccess,
        onError = onError,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/**
 * Loads [imageRequest], for callers that set Coil's request options themselves.
 */
@Composable
fun TCImage(
    imageRequest: ImageRequest,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
) {
    // No placeholder or error painter is passed here, so any such image has to be set on the
    // request itself.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        onSuccess = onSuccess,
        contentScale = contentScale,
    )
}

/**
 * Draws the drawable resource [resId].
 */
@Composable
fun TCImage(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // painterResource loads the drawable during composition, with no placeholder stage.
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription,
        modifier = modifier,
    )
}
