/*
 * Builds article pages as a lazy list. The first item is a header slot, and the remaining items
 * come from a section builder. addComposableSection turns each ArticleContentRenderer into one
 * lazy item, which draws its content blocks eagerly inside a Column wrapped in the rich-text
 * environment.
 */
package com.alviren.mclaren.presentation.features.article_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.toolkit.richtext.ProvideRichTextEnvironment
import com.alviren.mclaren.toolkit.video.PlayerAction
import com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor

/**
 * A page that scrolls as one list: the header first, then the sections that [content] adds.
 */
@Composable
fun DefaultContentPage(
    modifier: Modifier = Modifier,
    state: LazyListState,
    backgroundBrush: Brush?,
    header: @Composable () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // A null brush leaves the modifier as passed, so no background is drawn.
    LazyColumn(
        modifier = backgroundBrush?.let { modifier.background(it) } ?: modifier,
        state = state,
    ) {
        // The header is always item zero, so list state indices and scroll offsets count it.
        item { header() }
        content()
    }
}

/**
 * Adds one list item per renderer.
 */
fun LazyListScope.addComposableSection(item: List<ArticleContentRenderer>) {
    // The items have no key, so they are identified by position; reordering the renderer list
    // changes which item keeps its state.
    items(item) { it.Content() }
}

/**
 * The article body: its blocks in order, with the rich-text environment around them. The page
 * gives the web views of its embeds [urlInterceptor].
 */
class ArticleContentRenderer(
    private val title: String,
    private val items: List<ContentBlock>,
    private val category: String?,
    private val modifier: Modifier = Modifier,
    private val creationDate: String,
    private val onLinkClicked: (Link) -> Unit,
    private val urlInterceptor: ExternalUrlInterceptor,
    private val onPlayerAction: (PlayerAction) -> Unit = {},
) {
    @Composable
    fun Content() {
        ProvideRichTextEnvironment {
            Column(modifier = modifier) {
                // All blocks compose inside one Column, so a long article is a single lazy item
                // and its blocks are never composed one at a time.
                items.forEach { block ->
                    RenderContentBlock(block, onPlayerAction = onPlayerAction, onLinkClick = onLinkClicked)
                }
            }
        }
    }
}
