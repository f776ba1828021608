/*
 * Renders one pager page of the race-centre screen, chosen by its index. The commentary page
 * features the first inline article and wraps its body in a rich-text environment, while the
 * live-timing page shows the selected session's drivers, laps and state. Both pages share the
 * caller's modifier and nested-scroll connection, but each keeps its own LazyListState.
 */
package app.zalbetec

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.presentation.features.race_centre.MinScrollableHeight
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecContent
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecTab
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.LiveTimingTab
import com.alviren.mclaren.toolkit.richtext.ProvideRichTextEnvironment
import kotlinx.collections.immutable.persistentListOf

@Composable
fun PagerScope.ScrollableContentPage(
    page: Int,
    content: ZalbeTecContent,
    listState: LazyListState,
    nestedScroll: NestedScrollConnection,
    modifier: Modifier,
    commentaryListState: LazyListState,
    onEvent: (Any?) -> Unit
) {
    val minScrollableHeight = MinScrollableHeight
    when (page) {


        // Pages are matched by ZalbeTecTab ordinal, so pager page order must follow the enum's
        // declaration order. Any other page renders nothing.
        ZalbeTecTab.COMMENTARY.ordinal -> {
            // Only the first commentary item is featured, and only when it is an inline article.
            val firstItem = content.selectedSession?.commentaryActivityItems?.firstOrNull()
            // firstOrNull gives null for a missing or empty list and as? gives null for any other
            // item type, so the wrapper may receive no featured article.
            val featuredArticle = firstItem as? FeedItem.InlineArticle

            // rememberComposableLambda keeps one lambda object across recompositions under that
            // fixed key and installs the freshly built CommentaryTabWrapper as its body each time.
            ProvideRichTextEnvironment(
                rememberComposableLambda(
                    1865388092,
                    true,
                    CommentaryTabWrapper(
                        content,
                        featuredArticle,
                        commentaryListState,
                        nestedScroll,
                        onEvent,
                        modifier,
                        1
                    )
                ) as @Composable () -> Unit
            )
        }

        ZalbeTecTab.LIVE_TIMING.ordinal -> {
            val selectedSession = content.selectedSession
            // Without a selected session this shows no drivers, no laps and the UPCOMING state.
            // The session type comes from currentSessionState instead and defaults to UNKNOWN.
            LiveTimingTab(
                selectedSession?.drivers ?: persistentListOf(),
                selectedSession?.laps,
                selectedSession?.state ?: SessionStateType.UPCOMING,
                content.currentSessionState?.sessionType ?: SessionType.UNKNOWN,
                listState,
                nestedScroll,
                modifier
            )
        }

        else -> {}
    }
}
