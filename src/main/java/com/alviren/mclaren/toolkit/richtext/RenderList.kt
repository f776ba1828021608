/*
 * Renders ordered and unordered list content as Compose UI. Both list renderers walk their items
 * and hand each one to RenderListItem, with a numbered text marker for ordered lists or a shape
 * bullet for unordered ones. RenderListItem indents by nesting level, draws the bullet through
 * RenderBullet, then renders the item's children, recursing into nested lists at level + 1 and
 * passing other nodes to RenderContentNode. The same config and link callback travel unchanged
 * down the whole tree.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.ListItem
import com.alviren.mclaren.domain.common.model.content.OrderedList
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.UnorderedList
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun RenderOrderedList(
    list: OrderedList, modifier: Modifier = Modifier, level: Int = 0,
    config: ListRenderConfig = ListRenderConfig(), onLinkClick: (Link) -> Unit
) {
    Column(modifier = modifier) {
        // Numbers are 1-based and count within this list only, so the third item reads "3." and a
        // nested ordered list starts again at "1.".
        list.children.forEachIndexed { index, item ->
            RenderListItem(
                item = item, level = level, config = config,
                style = BulletStyle.Text("${index + 1}."), onLinkClick = onLinkClick
            )
        }
    }
}

@Composable
fun RenderUnorderedList(
    list: UnorderedList, modifier: Modifier = Modifier, level: Int = 0,
    config: ListRenderConfig = ListRenderConfig(), onLinkClick: (Link) -> Unit
) {
    Column(modifier = modifier) {
        // Every item gets the same default shape bullet, whatever its position.
        list.children.forEach { item ->
            RenderListItem(
                item = item, level = level, config = config,
                style = BulletStyle.Shape(), onLinkClick = onLinkClick
            )
        }
    }
}

@Composable
fun RenderListItem(
    item: ListItem, modifier: Modifier = Modifier, level: Int,
    config: ListRenderConfig, style: BulletStyle, onLinkClick: (Link) -> Unit
) {
    // A single paragraph is centred against the bullet; anything else aligns to the top
    val align = if (config.autoDetectAlignment) {
        // An item holding a paragraph plus a nested list, or no children at all, falls to Top.
        if (item.children.size == 1 && item.children.first() is Paragraph) Alignment.CenterVertically else Alignment.Top
    } else config.manualAlignment

    // The indent is indentSize times level, so level 0 has none. Nested lists sit inside the
    // parent's column, so their padding adds to the parent's offset and bullet width.
    Row(modifier = modifier.padding(start = config.indentSize * level), verticalAlignment = align) {
        RenderBullet(style = style, modifier = Modifier.padding(end = config.bulletSpacing))
        // Weight 1 gives the content whatever width the bullet leaves, so long text wraps beside
        // the bullet instead of pushing past the row.
        Column(modifier = Modifier.weight(1f)) {
            item.children.forEach { child ->
                when (child) {
                    is com.alviren.mclaren.domain.common.model.content.UnorderedList -> RenderUnorderedList(child as UnorderedList, level = level + 1, config = config, onLinkClick = onLinkClick)
                    is com.alviren.mclaren.domain.common.model.content.OrderedList -> RenderOrderedList(child as OrderedList, level = level + 1, config = config, onLinkClick = onLinkClick)
                    else -> RenderContentNode(child, Modifier, 0.dp, config, onLinkClick = onLinkClick)
                }
            }
        }
    }
}

@Composable
fun RenderBullet(style: BulletStyle, modifier: Modifier) {
    // Shape bullets clip before the background, so the fill takes the clipped shape rather than a
    // square.
    when (style) {
        is BulletStyle.Text -> Text(text = style.text, modifier = modifier,
            style = LocalTextStyle.current, color = DSTheme.colors.dark)
        is BulletStyle.Shape -> Box(
            modifier = modifier.size(style.bulletSize).clip(style.shape).background(DSTheme.colors.dark)
        )
    }
}
