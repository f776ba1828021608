package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Every field is nullable, so each consumer must handle an absent colour or style.
 */
data class CommentaryCardUiConfig(
    val backgroundColor: Color?,
    val borderColor: Color?,
    val titleColor: Color?,
    val titleTextStyle: TextStyle?,
    val messageColor: Color?,
    val messageTextStyle: TextStyle?,
)
