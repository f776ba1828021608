/*
 * Draws a full-width settings header: a diagonal-stripes background fills the whole box, with a
 * column on top that stacks a back button above a title in the heading1 style. The box itself has
 * no inset padding, so its height includes the column's status-bar padding and the stripes also
 * cover the status-bar area. The three optional test tags go through testTagIfNotNull on the box,
 * the back button and the title.
 */
package com.alviren.mclaren.presentation.shared.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.background.DiagonalStripesBackground
import com.alviren.mclaren.presentation.shared.utils.testTagIfNotNull
import com.alviren.mclaren.toolkit.button.BackButton

@Composable
fun SettingsHeader(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    titleTestTag: String? = null,
    backButtonTestTag: String? = null,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTagIfNotNull(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize takes the Box's size after the column is measured, so the stripes never
        // change the header's height.
        DiagonalStripesBackground(modifier = Modifier.matchParentSize(), offset = 0.4f)

        // Status-bar padding is placed on the column rather than the Box so the button and title
        // stay clear of the status bar while the stripes still reach under it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = DSTheme.dimensions.contentSpacingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // onBackClick is passed straight through, so the caller alone decides what going back
            // means.
            BackButton(
                onBackPressed = onBackClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagIfNotNull(backButtonTestTag),
                containerColor = DSTheme.colors.lightGray,
            )

            Text(
                text = title,
                style = DSTheme.typography.heading1,
                modifier = Modifier.testTagIfNotNull(titleTestTag),
            )
        }
    }
}
