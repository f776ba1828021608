package com.alviren.mclaren.presentation.design_system.theme.library.preview

/**
 * Multipreview for compose previews in screenshot tests with the [DevicesLightOnlyPreviews] and
 * [DevicesDarkOnlyPreviews] configuration.
 *
 * Note we do not care about [DevicesFontScaledPreviews] or [TabletFontScaledPreviews] for screenshot
 * tests.
 */
@DevicesLightOnlyPreviews
@DevicesDarkOnlyPreviews
annotation class ScreenshotTestPreviews
