/*
 * Renders a heading block in a start-aligned, vertically centered column: first a fixed localized
 * label passed through the rich-text heading renderer, then the caller's title as plain text below
 * it.
 */
package com.alviren.mclaren.presentation.shared.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.common.model.content.Heading
import com.alviren.mclaren.domain.common.model.content.HeadingLevel
import com.alviren.mclaren.domain.common.model.content.Text as ContentText
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.richtext.RenderHeading
import kotlinx.collections.immutable.persistentListOf

@Composable
fun RaceWeekendViewHeading(
    title: String,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label is wrapped as an H3 content Heading holding one text run, so RenderHeading
        // draws it like any rich-text heading rather than as a plain Text.
        RenderHeading(
            Heading(
                level = HeadingLevel.H3,
                persistentListOf(
                    ContentText(
                        stringResource(id = R.string.race_centre_race_weekend_title),
                    )
                )
            )
        )
        // The title is shown as given, with no fallback, so an empty string still adds this line.
        Text(
            text = title,
            style = DSTheme.typography.heading3Regular,
            color = DSTheme.colors.darkGray,
        )
    }
}
