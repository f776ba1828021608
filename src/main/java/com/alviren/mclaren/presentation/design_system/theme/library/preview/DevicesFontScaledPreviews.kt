/*
 * Renders four light-mode previews with fonts scaled to 1.75 times, showing how layouts cope with
 * large text. It uses the same devices, names and Light group as DevicesLightOnlyPreviews, and
 * differs only in fontScale.
 */
package com.alviren.mclaren.presentation.design_system.theme.library.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview for compose previews with the [DevicesFontScaledPreviews] font scaled configuration.
 */
@Preview(
    showBackground = true,
    fontScale = 1.75f,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_3a_xl",
    name = "P3Axl Light",
    group = PreviewGroups.LIGHT
)
/**
 * fontScale multiplies sp text sizes, so 16sp body text renders at 28sp here.
 */
@Preview(
    showBackground = true,
    fontScale = 1.75f,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_7_pro",
    name = "P7Pro Light",
    group = PreviewGroups.LIGHT
)

/**
 * The arguments are in a different order than in the other entries, but they are named, so the
 * result is the same.
 */
@Preview(
    showBackground = true,
    fontScale = 1.75f,
    group = PreviewGroups.LIGHT,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_6_pro",
    name = "P6Pro Light",
)

/**
 * The open foldable is described as a 673 by 841 dp spec, not a device id, and is drawn with
 * system UI.
 */
@Preview(
    showBackground = true,
    fontScale = 1.75f,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    device = "spec:width=673dp,height=841dp",
    name = "Open Foldable Light",
    showSystemUi = true,
    group = PreviewGroups.LIGHT
)
annotation class DevicesFontScaledPreviews
