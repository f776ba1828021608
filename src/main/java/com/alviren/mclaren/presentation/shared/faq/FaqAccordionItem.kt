package com.alviren.mclaren.presentation.shared.faq

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.asIconResource
import com.alviren.mclaren.toolkit.richtext.RichText
import kotlinx.collections.immutable.ImmutableList

/**
 * A single FAQ accordion item with expand/collapse functionality.
 *
 * Pure UI component.
 * Delegates ALL state management to the caller.
 * No ViewModels or business logic injected.
 *
 * @param title The FAQ item title/question
 * @param content The expandable content body
 * @param expanded Whether this item is currently expanded
 * @param onToggle Callback when the user taps to expand/collapse
 * @param modifier Modifier for the root composable
 * @param visible Whether the separator above the header is shown
 * @param onLinkClick Callback when a link in the content is clicked
 */
@Composable
public fun FaqAccordionItem(
    title: String,
    content: ImmutableList<ContentNode>,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    onLinkClick: (Link) -> Unit,
) {
    // The open item gets a white background so it stands out, while closed items stay transparent
    // and show what is behind them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(if (expanded) DSTheme.colors.white else Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Separator above the header
        AnimatedVisibility(
            visible = visible,
        ) {
            // The list passes visible = false for the open item, so its top separator animates out
            // while it is expanded.
            HorizontalDivider()
        }

        // Header (clickable to expand/collapse)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onToggle)
                .padding(vertical = DSTheme.dimensions.contentSpacingExtraLarge),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the title all width left over after the icon, so long questions wrap
            // instead of pushing the icon out of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = if (expanded) DSTheme.colors.dark else DSTheme.colors.darkGray,
                style = DSTheme.typography.heading4Medium,
            )

            Spacer(Modifier.width(DSTheme.dimensions.contentSpacingSmall))

            // Toggle icon (+/-)
            if (expanded) {
                // The icon sits inside the clickable row, so tapping it calls onToggle like the
                // rest of the header. Minus is shown while open and plus while closed.
                TCIcon(
                    icon = R.drawable.ic_minus.asIconResource,
                    tint = if (expanded) DSTheme.colors.dark else DSTheme.colors.darkGray,
                    contentDescription = if (expanded) "Collapse" else "Expand",
                )
            } else {
                TCIcon(
                    icon = R.drawable.ic_plus.asIconResource,
                    tint = if (expanded) DSTheme.colors.dark else DSTheme.colors.darkGray,
                    contentDescription = if (expanded) "Collapse" else "Expand",
                )
            }
        }

        // Expandable content
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            // AnimatedVisibility drops this body once the shrink animation ends, so content is
            // only composed while the item is expanded or animating.
            Column(modifier = Modifier.fillMaxWidth()) {
                // The bottom padding goes on the body inside the animated area, so the gap grows
                // and shrinks with it.
                RichText(
                    nodes = content,
                    modifier = Modifier.padding(bottom = DSTheme.dimensions.contentSpacingLarge),
                    onLinkClick = onLinkClick,
                )
            }
        }
    }
}
