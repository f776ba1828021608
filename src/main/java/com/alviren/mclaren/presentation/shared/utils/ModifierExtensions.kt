/*
 * Applies a test tag only when one is given, otherwise returning the modifier unchanged.
 */
package com.alviren.mclaren.presentation.shared.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

fun Modifier.testTagIfNotNull(tag: String?): Modifier {
    return tag?.let { testTag(it) } ?: this
}
