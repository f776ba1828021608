package com.alviren.mclaren.presentation.shared.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.content.FaqItem
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.background.DiagonalStripesBackground
import kotlinx.collections.immutable.ImmutableList

/**
 * A composable view that displays a list of FAQ items in an accordion layout.
 *
 * Tracks which item is currently open using a nullable ID.
 *
 * @param title Screen title
 * @param subtitle Optional screen subtitle
 * @param eyebrow Optional label above the title
 * @param items List of FAQ items to display in accordion
 * @param modifier Modifier for the root composable
 * @param onLinkClick Callback when a link is clicked (delegated to caller)
 */
@Composable
internal fun FaqAccordionView(
    title: String,
    subtitle: String?,
    eyebrow: String?,
    items: ImmutableList<FaqItem>,
    modifier: Modifier = Modifier,
    onLinkClick: (Link) -> Unit,
) {
    // A single nullable id means at most one item is open at a time, and null means all are
    // collapsed. This is plain remember, so it resets when this view leaves composition.
    var openFaqId by remember { mutableStateOf<String?>(null) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        FaqHeader(
            title = title,
            subtitle = subtitle,
            label = eyebrow,
        )

        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingLarge))

        // Accordion items
        items.forEach { faqItem ->
            val isExpanded = openFaqId == faqItem.id
            // Items that share an id expand and collapse together. The lambda is kept per faqItem
            // and reads openFaqId when tapped, so it sees the current value.
            FaqAccordionItem(
                title = faqItem.title,
                content = faqItem.content,
                expanded = isExpanded,
                onToggle = remember(faqItem) {
                    {
                        // True when this item is already open, so tapping it closes it. Tapping
                        // any other item replaces the id, which closes the previous one.
                        val newState = openFaqId == faqItem.id
                        openFaqId = if (newState) {
                            null
                        } else {
                            faqItem.id
                        }
                    }
                },
                visible = openFaqId != faqItem.id,
                onLinkClick = onLinkClick,
            )
        }

        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingLarge))

        // The stripes sit below the last item at a fixed height.
        DiagonalStripesBackground(
            offset = null,
            modifier = Modifier.fillMaxWidth(),
            height = stripesHeight,
        )
    }
}

private val stripesHeight: Dp = 80.dp
