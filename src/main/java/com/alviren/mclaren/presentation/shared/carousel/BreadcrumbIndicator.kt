/*
 * Draws a full-width breadcrumb indicator for a carousel by passing the page count and the
 * selected page to BreadcrumbIndicatorContent, which runs inside the BoxWithConstraints scope.
 */
package com.alviren.mclaren.presentation.shared.carousel

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.shared.carousel.BreadcrumbIndicatorContent

@Composable
fun BreadcrumbIndicator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
) {
    // Carousels with fewer than four pages get no indicator, so a count of 0 to 3 composes
    // nothing.
    if (count < 4) return
    // Passing this gives the content the measured constraints of the full-width box.
    BoxWithConstraints(modifier.fillMaxWidth()) {
        BreadcrumbIndicatorContent(
            count = count,
            selectedIndex = selectedIndex
        ).invoke(this)
    }
}
