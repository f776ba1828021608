/*
 * Renders article content in two ways: an error state becomes an article-detail error screen whose
 * back and retry callbacks both forward to onAction, and a content node becomes either a live
 * badge or animated rich content. Both are invoke operators, so an instance can be passed where a
 * composable lambda is expected.
 */
package app.ui.lambdas2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.settings.SettingsStateUpdater
import app.richtext.RichContentLambda
import app.ui.compose.ActionCallback
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailError
import com.alviren.mclaren.presentation.shared.session.LiveNowBadge
import com.alviren.mclaren.toolkit.richtext.ParagraphRenderConfig
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder

internal class ContentRenderLambda(
    private val kind: Int,
    private val onAction: (Any) -> Unit,
) {
    @Composable
    public operator fun UiStateHolder.invoke(error: UiState.Error) {
        ArticleDetailError(
            error,
            onBack = ActionCallback(onAction, 24),
            onRetry = ActionCallback(onAction, 25),
        )
    }

    @Composable
    public operator fun invoke(node: ContentNode, config: ParagraphRenderConfig) {
        // Live Now Badge Check
        if (node is Text && node.value == "__LIVE_NOW__") {
             // A Text node holding exactly the marker string is drawn as a height-filling badge
             // instead of its text.
             LiveNowBadge(modifier = Modifier.fillMaxHeight())
             // Returning early skips AnimatedContent, so the badge gets no transition.
             return
        }

        // Keyed on the node itself, so swapping to a different node animates old content out and
        // new content in, with RichContentLambda drawing each node using config and onAction.
        AnimatedContent(
            targetState = node,
            transitionSpec = SettingsStateUpdater(19),
            label = "RaceWeekendContent",
            content = RichContentLambda(1, config, onAction)
        )
    }
}
