/*
 * Holds optional colour and text-style overrides for a commentary card's background, border, title
 * and message; each defaults to null.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class CommentaryCardUiConfig(
    val backgroundColor: Color? = null,
    val borderColor: Color? = null,
    val titleColor: Color? = null,
    val titleTextStyle: TextStyle? = null,
    val messageColor: Color? = null,
    val messageTextStyle: TextStyle? = null,
)
