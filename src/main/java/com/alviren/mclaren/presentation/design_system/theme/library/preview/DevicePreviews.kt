package com.alviren.mclaren.presentation.design_system.theme.library.preview

/**
 * Multipreview for compose previews with the [TabletPreviews], [TabletFontScaledPreviews],
 * [DevicesLightOnlyPreviews], [DevicesDarkOnlyPreviews] and [DevicesFontScaledPreviews] annotations.
 */
@TabletPreviews
@TabletFontScaledPreviews
@DevicesLightOnlyPreviews
@DevicesDarkOnlyPreviews
@DevicesFontScaledPreviews
annotation class DevicePreviews
