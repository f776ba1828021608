/*
 * Renders pixel_tablet at 1.75 times font scale in light and dark. Both entries are in the Tablet
 * group, so they are listed apart from the phone previews.
 */
package com.alviren.mclaren.presentation.design_system.theme.library.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview for compose previews with the [TabletFontScaledPreviews] font scaled configuration.
 */
@Preview(
    showBackground = true,
    fontScale = 1.75f,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_tablet",
    name = "PTab Light",
    group = PreviewGroups.TABLET
)
/**
 * Only the night flag and the name differ from the entry above.
 */
@Preview(
    showBackground = true,
    fontScale = 1.75f,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    device = "id:pixel_tablet",
    name = "PTab Dark",
    group = PreviewGroups.TABLET
)
/**
 * Internal, so only code in this module can apply it directly.
 */
internal annotation class TabletFontScaledPreviews
