package app.compose.bridge

import android.view.textclassifier.TextClassification

import androidx.compose.ui.text.TextRange

/**
 * Classification of [text] for the given [selection].
 */
data class TextClassificationResult(
    val text: CharSequence,
    val selection: TextRange,
    val textClassification: TextClassification,
)
