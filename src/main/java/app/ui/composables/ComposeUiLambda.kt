/*
 * Wraps two-argument callbacks that write a result into a shared MutableState, and adds two small
 * composables that read such states. The callback picks its branch from kind: kinds 0 and 1 both
 * compute a transform origin from two IntRect bounds, kind 3 stores a carousel item's caption, and
 * any other kind does nothing. The composables recompose when the state they are given changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.calculateTransformOrigin
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntRect
import com.alviren.mclaren.domain.feed.model.OnboardingCarouselItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

public class ComposeUiLambda(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * For kind 3 p1 is ignored; an argument of the wrong type for the chosen kind throws
     * ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            1 -> {
                state.value = calculateTransformOrigin(p1 as IntRect, p2 as IntRect)
            }
            3 -> {
                val item = p2 as OnboardingCarouselItem
                state.value = item.caption
            }
            0 -> {
                val anchorBounds = p1 as IntRect
                val menuBounds = p2 as IntRect
                state.value = calculateTransformOrigin(anchorBounds, menuBounds)
            }
        }
    }
}

@Composable
fun EngagementLikeIcon(isLiked: MutableState<Boolean>) {
    // Only the liked icon gets the primary tint; the unliked one keeps Icon's default tint.
    if (isLiked.value) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_like_selected),
            contentDescription = "Liked",
            tint = DSTheme.colors.primary,
        )
    } else {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_like_unselected),
            contentDescription = "Like",
        )
    }
}

@Composable
fun CarouselCaption(caption: MutableState<String>) {
    // A blank caption emits nothing, so no padded space is left behind.
    if (caption.value.isNotBlank()) {
        Text(
            text = caption.value,
            style = DSTheme.typography.heading4Medium,
            color = DSTheme.colors.dark,
            modifier = Modifier.padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingSmall,
            ),
        )
    }
}
