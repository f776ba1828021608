/*
 * Renders one string as a single bullet-list item whose square marker uses the theme's
 * blazeOrange, built with Compose's annotated-string bullet list support.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.Bullet
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun BulletText(
    text: String,
    modifier: Modifier = Modifier,
) {
    val bulletColor = DSTheme.colors.blazeOrange

    // Square orange bullet, created once for the first composition's color
    val bullet =
        remember {
            Bullet(
                RectangleShape,
                10.sp,
                10.sp,
                8.sp,
                SolidColor(bulletColor),
            )
        }

    // Rebuilt on every recomposition, so a changed text shows at once; only the bullet is
    // remembered.
    val annotatedString =
        buildAnnotatedString {
            // The list holds exactly one item, which contains the whole text.
            withBulletList {
                withBulletListItem(bullet) {
                    append(text)
                }
            }
        }

    Text(
        text = annotatedString,
        modifier = modifier,
    )
}
