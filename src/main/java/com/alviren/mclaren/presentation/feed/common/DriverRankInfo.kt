/*
 * Shows a driver's position as a single styled text. The number is drawn in the heading style, and
 * when it parses as an integer, the text from toOrdinal follows it in the smaller tag style.
 */
package com.alviren.mclaren.presentation.feed.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.utils.toOrdinal

@Composable
fun DriverRankInfo(
    position: String?,
    modifier: Modifier = Modifier,
    headingStyle: TextStyle = DSTheme.typography.heading2,
    tagStyle: TextStyle = DSTheme.typography.tag,
    color: Color = DSTheme.colors.white,
) {
    // A null position renders nothing at all.
    position?.let {
        // Input that is not a plain integer, such as "P1", gives null here, so only the raw
        // position is shown, with no suffix.
        val ordinalSuffix =
            position.toIntOrNull()
                ?.toOrdinal()
        val positionText =
            buildAnnotatedString {
                withStyle(style = headingStyle.toSpanStyle()) {
                    append(position)
                }
                ordinalSuffix?.let {
                    withStyle(style = tagStyle.toSpanStyle()) {
                        append(ordinalSuffix)
                    }
                }
            }
        Text(
            text = positionText,
            modifier = modifier.testTag("session_summary_driver_position"),
            color = color,
        )
    }
}
