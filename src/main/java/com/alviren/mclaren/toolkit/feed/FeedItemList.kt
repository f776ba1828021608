package com.alviren.mclaren.toolkit.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * A feed with scrollable content.
 *
 * @param modifier Modifier to be applied to the list container
 *
 * @param state state of the list gives you ability to react and listen the list
 *
 * @param content the scope of the components to be added to the list
 */
@Composable
fun FeedItemList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = 0.dp
    ),
    content: (LazyListScope.() -> Unit),
) {
    // Applied through the modifier, so the theme's white fills the whole list, including the
    // contentPadding area, not just the items.
    val bgColor = DSTheme.colors.white

    // Items narrower than the list are centred horizontally; contentPadding defaults to zero on
    // every side.
    LazyColumn(
        modifier = modifier.background(bgColor),
        state = state,
        contentPadding = contentPadding,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}
