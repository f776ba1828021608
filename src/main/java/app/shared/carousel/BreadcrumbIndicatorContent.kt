/*
 * Draws a row of thin horizontal segments, one per carousel image, with the segment at
 * selectedIndex in a highlight colour and the rest gray. An instance is used as composable content
 * taking a BoxWithConstraintsScope, and that scope's maxWidth sets every segment's width. Each
 * segment carries an accessibility label and a test tag, both numbered from one.
 */
package app.shared.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

internal class BreadcrumbIndicatorContent(private val count: Int, private val selectedIndex: Int) :
    @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val spacing = DSTheme.dimensions.contentSpacingMedium
        // Segments share the width left over after the gaps between them.
        val width = (scope.maxWidth - (spacing * (count - 1))) / count

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // imageIndex is zero-based, so labels and tags add one; the first of three segments
            // gets the tag "image_1_of_3".
            repeat(count) { imageIndex ->
                val testTag = "image_${imageIndex + 1}_of_$count"
                val label = stringResource(
                    R.string.image_carousel_accessibility_label_carousel_image_of,
                    imageIndex + 1,
                    count,
                )

                // The clip comes before the background so the colour is drawn inside the rounded
                // shape rather than as a plain rectangle.
                Box(
                    modifier = Modifier
                        .width(width)
                        .semantics {
                            contentDescription = label
                        }
                        .height(4.dp)
                        .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmallest))
                        .testTag(testTag)
                        .background(
                            color = if (imageIndex == selectedIndex) {
                                // Only the segment whose index equals selectedIndex uses
                                // onSecondary, so a selectedIndex outside 0 until count leaves
                                // every segment gray.
                                DSTheme.colors.onSecondary
                            } else {
                                DSTheme.colors.mediumGray
                            },
                        ),
                )
            }
        }
    }
}
