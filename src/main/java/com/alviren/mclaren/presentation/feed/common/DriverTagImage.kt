/*
 * Shows a driver image loaded from a URL through TCImage, fitted to its bounds, with an optional
 * color filter and the driver's name as the content description.
 */
package com.alviren.mclaren.presentation.feed.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.alviren.mclaren.toolkit.image.TCImage

@Composable
fun DriverTagImage(
    imageUrl: String?,
    firstName: String,
    lastName: String,
    modifier: Modifier = Modifier,
    filter: ColorFilter? = null,
) {
    // Empty name parts are skipped, and trim drops the trailing space. For example, first name
    // "Ana" with an empty last name gives "Ana".
    val contentDescription =
        buildString {
            if (firstName.isNotEmpty()) append(firstName).append(" ")
            if (lastName.isNotEmpty()) append(lastName)
        }.trim()
    TCImage(
        modifier = modifier,
        url = imageUrl,
        contentDescription = contentDescription,
        contentScale = ContentScale.Fit,
        colorFilter = filter,
    )
}
