/*
 * Renders a list of numbered items, each with an optional media block that expands or collapses.
 * RenderAccordionImage keeps the id of the one expanded item in remembered state. It gives each
 * AccordionItemRow an expanded flag taken from that id, and a toggle that sets or clears it.
 * Opening a row replaces the stored id, so at most one row with a distinct id is open at a time.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.common.model.content.AccordionImageBlock
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.article_detail.RenderContentBlock
import com.alviren.mclaren.toolkit.richtext.RenderContentNode
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList

@Composable
fun AccordionItemRow(
    title: String,
    answer: ImmutableList<ContentNode>,
    block: ContentBlock?,
    index: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole padded column is the tap target, because clickable comes before padding in the
    // modifier chain.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onToggle,
                ).padding(DSTheme.dimensions.contentSpacingLarger),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = title,
                style = DSTheme.typography.heading3Medium,
                modifier = Modifier.weight(1f).padding(end = DSTheme.dimensions.contentSpacingMedium),
            )
            Text(
                text = index,
                style = DSTheme.typography.heading3Medium,
                color = DSTheme.colors.darkGray,
            )
        }
        // The answer nodes sit outside AnimatedVisibility, so they stay visible while collapsed;
        // only the media block hides.
        for (node in answer) {
            RenderContentNode(node = node, onLinkClick = {})
        }
        // With a null block nothing animates, and the expanded flag has no visible effect.
        block?.let {
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                RenderContentBlock(it, onLinkClick = {})
            }
        }
    }
}

@Composable
fun RenderAccordionImage(
    accordionImageBlock: AccordionImageBlock,
    modifier: Modifier = Modifier,
) {
    // Id of the currently expanded item, or null when all items are collapsed.
    var expandedId by remember { mutableStateOf<String?>(null) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth(),
    ) {
        // position starts at zero, so the first item shows "01" and the tenth "10"; Locale.UK
        // keeps the digits the same whatever the device locale.
        accordionImageBlock.items.forEachIndexed { position, item ->
            val index = "%02d".format(Locale.UK, position + 1)
            // A divider goes above every item, so none follows the last one.
            HorizontalDivider(color = DSTheme.colors.lightGray)
            // Items that share an id expand and collapse together, since expanded compares ids,
            // not positions.
            AccordionItemRow(
                title = item.title,
                answer = item.content,
                block = item.media,
                index = index,
                expanded = (expandedId == item.id),
                onToggle = { expandedId = if (expandedId == item.id) null else item.id },
            )
        }
    }
}
