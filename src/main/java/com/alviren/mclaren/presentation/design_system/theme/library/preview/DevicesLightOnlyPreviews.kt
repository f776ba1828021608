/*
 * Bundles four light-mode previews at the default font scale, all in the Light group. The
 * ScreenshotTestPreviews and DevicePreviews annotations both include this set.
 */
package com.alviren.mclaren.presentation.design_system.theme.library.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview for compose previews with the [DevicesLightOnlyPreviews] configuration.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_3a_xl",
    name = "P3Axl Light",
    group = PreviewGroups.LIGHT
)
/**
 * Each entry differs only in its device and name, so a composable gets one rendering per phone
 * size.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_7_pro",
    name = "P7Pro Light",
    group = PreviewGroups.LIGHT
)

@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_6_pro",
    name = "P6Pro Light",
    group = PreviewGroups.LIGHT

)

/**
 * Screen size comes from a dp spec, not a device id; showSystemUi adds the status and navigation
 * bars to this one preview.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    device = "spec:width=673dp,height=841dp",
    name = "Open Foldable Light",
    showSystemUi = true,
    group = PreviewGroups.LIGHT
)
annotation class DevicesLightOnlyPreviews
