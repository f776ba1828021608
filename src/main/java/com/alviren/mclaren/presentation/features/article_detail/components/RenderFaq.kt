/*
 * Renders an FAQ block by passing its title, subtitle, eyebrow and items to the shared
 * FaqAccordionView, along with the caller's modifier and link handler.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.common.model.content.FaqBlock
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.shared.faq.FaqAccordionView

@Composable
internal fun RenderFaq(
    faqBlock: FaqBlock,
    modifier: Modifier = Modifier,
    onLinkClick: (Link) -> Unit,
) {
    // Link taps inside FAQ answers reach the caller through onLinkClick.
    FaqAccordionView(
        title = faqBlock.title,
        subtitle = faqBlock.subtitle,
        eyebrow = faqBlock.eyebrow,
        items = faqBlock.items,
        modifier = modifier,
        onLinkClick = onLinkClick,
    )
}
