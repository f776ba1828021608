/*
 * Formats an integer as a localized ordinal string using an ICU message pattern taken from
 * resources.
 */
package com.alviren.mclaren.toolkit.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.resources.R

@Composable
fun Int.toOrdinal(): String {
    val locale = LocalConfiguration.current.locales[0]
    val pattern = stringResource(R.string.ordinal_suffix_pattern)

    // The pattern receives this number as argument 0, formatted under the first configuration
    // locale.
    val formatted = android.icu.text.MessageFormat(pattern, locale).format(arrayOf(this))
    return formatted
}
