/*
 * Shows a sponsor partner's logo in a full-width box with 16.dp vertical padding, placed at the
 * box's bottom-end corner. In the inner box, the optional click modifier comes before
 * topStartBorder, so the tap area and the border wrap the same logo. When onLinkClick is given, a
 * tap passes partner.linkUrl to it; otherwise the logo cannot be clicked.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.articles.model.Partner
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.border.topStartBorder
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * Fixed logo size; the padding applied after size sits inside these 140.dp, so the drawn image is
 * smaller by twice DSTheme.dimensions.borderWidthThick.
 */
private val logoSize = 140.dp
private val borderWidth = 1.dp

@Composable
fun ArticlePartnerSection(
    partner: Partner,
    modifier: Modifier = Modifier,
    onLinkClick: ((String) -> Unit)? = null,
) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 16.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // The logo is only clickable when a click handler is supplied
        val clickableModifier =
            if (onLinkClick != null) {
                // The handler receives the partner's URL string, not the Partner itself.
                Modifier.clickable { onLinkClick(partner.linkUrl) }
            } else {
                Modifier
            }

        Box(
            modifier =
                Modifier
                    .then(clickableModifier)
                    .topStartBorder(DSTheme.colors.lightGray, borderWidth),
            contentAlignment = Alignment.TopStart,
        ) {
            val url = partner.image.url
            TCImage(
                url,
                Modifier.size(logoSize).padding(DSTheme.dimensions.borderWidthThick),
                stringResource(
                    R.string.article_sponsor_logo_content_description,
                ),
            )
        }
    }
}
