/*
 * Bundles three dark-mode previews under one annotation, so a composable tagged with it is
 * rendered on each configuration below, all in the Dark group.
 */
package com.alviren.mclaren.presentation.design_system.theme.library.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview for compose previews with the [DevicesDarkOnlyPreviews] configuration.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_4",
    name = "Pixel4 dark",
    group = PreviewGroups.DARK
)
/**
 * uiMode packs the night flag and the UI type into one int, so the two constants are combined with
 * a bitwise or.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_4_xl",
    name = "Pixel4xl dark",
    group = PreviewGroups.DARK
)
/**
 * A landscape phone is given as a width, height and dpi spec instead of a device id; showSystemUi
 * also draws the status and navigation bars.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    device = "spec:width=411dp,height=891dp,orientation=landscape,dpi=420",
    name = "Phone, Landscape Dark",
    showSystemUi = true,
    group = PreviewGroups.DARK
)
annotation class DevicesDarkOnlyPreviews
