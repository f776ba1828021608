/*
 * Picks the page layout from the loaded payload's feed context: edge-to-edge when the context says
 * so, otherwise the headed layout.
 */
package com.alviren.mclaren.presentation.features.dynamic_page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.feed.model.DynamicFeedContext

@Composable
fun DynamicPageScreen(
    state: DynamicPageState,
    modifier: Modifier = Modifier,
    onAction: (DynamicPageActions) -> Unit = {},
) {
    // A missing payload, for example before loading finishes, gives a null context, which falls to
    // the headed branch.
    val dynamicFeedContext = state.viewState.payload?.dynamicFeedContext
    if (dynamicFeedContext == DynamicFeedContext.EDGE_TO_EDGE) {
        EdgeToEdgeDynamicPageScreen(
            state = state,
            modifier = modifier,
            onAction = onAction
        )
    } else {
        HeadedDynamicPageScreen(
            context = dynamicFeedContext,
            state = state,
            onAction = onAction,
            modifier = modifier
        )
    }
}
