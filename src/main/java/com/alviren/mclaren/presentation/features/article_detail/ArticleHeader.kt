/*
 * Lays out an article's header as a top-aligned column: a date line drawn by BulletText, the title
 * in heading1 style, and the subtitle in bodyLarge style only when it is non-null. The caller's
 * modifier applies only to the outer column.
 */
package com.alviren.mclaren.presentation.features.article_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.article_detail.components.BulletText

@Composable
internal fun ArticleHeader(
    title: String,
    subtitle: String?,
    date: String,
    modifier: Modifier = Modifier

) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row fills the width, and its bottom padding sets the gap between the date and the
        // title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = DSTheme.dimensions.contentSpacingLarger),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BulletText(text = date)

        }

        // The extra-large bottom padding stays even when no subtitle follows.
        Text(
            text = title,
            style = DSTheme.typography.heading1,
            modifier = Modifier
                .padding(bottom = DSTheme.dimensions.contentSpacingExtraLarge)
        )
        // A null subtitle adds no composable, so the header ends with the title's padding.
        subtitle?.let {
            Text(
                text = it,
                style = DSTheme.typography.bodyLarge
            )
        }

    }
}
