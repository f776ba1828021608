/*
 * Supplies the composable bodies for two screens from one shared set of state, padding, list state
 * and click handler: one operator draws article detail and the other draws the club feed inside a
 * box scope. Each body casts state to its own screen state type, so callers must invoke the body
 * that matches the state passed in, or the cast throws ClassCastException. Clicks from both
 * screens end up in onItemClick.
 */
package app.ui.lambdas2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import com.alviren.mclaren.mvi.state.State
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailContent
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreenState
import com.alviren.mclaren.presentation.features.club.ClubContent
import com.alviren.mclaren.presentation.features.club.ClubScreenError
import com.alviren.mclaren.presentation.features.club.ClubScreenState
import com.alviren.mclaren.presentation.feed.FeedShimmerLoader
import com.alviren.mclaren.presentation.feed.LoaderMode
import net.garrobex.ArticleActionLambda

internal class ScreenContentLambda(
    private val kind: Int, 
    private val state: State, 
    private val contentPadding: PaddingValues, 
    private val onItemClick: (Any) -> Unit, 
    private val listState: LazyListState,
) {
    /**
     * Renders the article detail body when an article is present.
     */
    @Composable
    public operator fun invoke(it: Unit) {
        // A null article draws nothing, leaving the area empty rather than showing a placeholder.
        val article = (state as ArticleDetailScreenState).article
        if (article != null) {
            val hasHeroImage = (state as ArticleDetailScreenState).hasHeroImage
            // Back, open-in-browser and share each wrap onItemClick in ArticleActionLambda with a
            // different code, so the three clicks reach one handler under distinct codes.
            ArticleDetailContent(
                article = article,
                listState = listState,
                hasHeroImage = hasHeroImage,
                modifier = Modifier.padding(contentPadding),
                onBackClick = ArticleActionLambda(onItemClick, 20),
                onOpenInBrowser = ArticleActionLambda(onItemClick, 21),
                onShareClick = ArticleActionLambda(onItemClick, 22)
            )
        }
    }

    /**
     * Renders the club screen content inside the pull-to-refresh box.
     */
    @Composable
    public fun BoxScope.invoke() {
        val clubState = state as ClubScreenState
        // Branch order matters: loading is checked first, so an existing error or empty list stays
        // hidden behind the shimmer until loading ends.
        when {
            clubState.isLoading -> {
                FeedShimmerLoader(
                    modifier = Modifier.padding(contentPadding),
                    mode = LoaderMode.INITIAL_LOAD
                )
            }
            // An empty feed with no error is shown with the same error view, so a load that
            // succeeds with zero items still shows something.
            clubState.error != null || clubState.feedItems.isEmpty() -> {
                ClubScreenError(contentPadding, onItemClick)
            }
            else -> {
                // Reached only when not loading, with no error and at least one feed item; the
                // list fills the box, and padding goes in as content padding rather than a
                // modifier.
                ClubContent(
                    feedItems = clubState.feedItems,
                    isLoggedIn = clubState.isLoggedIn,
                    isEngagementEnabled = clubState.isEngagementEnabled,
                    listState = listState,
                    onAction = onItemClick,
                    contentPadding = contentPadding,
                    modifier = Modifier.fillMaxSize(),
                    isImageViewerEnabled = clubState.isImageViewerEnabled,
                    focusedCarouselState = clubState.focusedCarouselState
                )
            }
        }
    }
}
