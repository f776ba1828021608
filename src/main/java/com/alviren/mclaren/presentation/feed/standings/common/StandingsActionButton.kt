package com.alviren.mclaren.presentation.feed.standings.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.toolkit.button.text.ActionButton

/**
 * CTA button centred in a full-width row.
 *
 * - Shown only when [buttonText] is not null and not blank
 * - Tap invokes [onAction]
 */
@Composable
fun StandingsActionButton(
    buttonText: String?,
    onAction: () -> Unit
) {
    // Returning before any layout leaves no empty row for a null or blank label, and the
    // isNullOrBlank contract smart-casts buttonText to non-null below.
    if (buttonText.isNullOrBlank()) return

    // Full width is what makes Center act, since a wrap-content Box would shrink to the button.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        ActionButton(
            text = buttonText,
            onClick = onAction,
            modifier = Modifier.testTag("standings_cta")
        )
    }
}
