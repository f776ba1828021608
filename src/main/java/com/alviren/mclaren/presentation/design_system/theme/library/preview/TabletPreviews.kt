/*
 * Renders pixel_tablet in light and dark at the default font scale. Both entries are in the Tablet
 * group.
 */
package com.alviren.mclaren.presentation.design_system.theme.library.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview for compose previews with the [TabletPreviews] configuration.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_tablet",
    name = "PTab Light",
    group = PreviewGroups.TABLET
)
/**
 * Same device as above, with only the night flag and the name changed.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_tablet",
    name = "PTab Dark",
    group = PreviewGroups.TABLET
)
/**
 * Internal, so only code in this module can apply it directly.
 */
internal annotation class TabletPreviews
