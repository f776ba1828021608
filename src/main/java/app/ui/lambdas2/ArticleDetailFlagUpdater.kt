/*
 * Reducer returning a copy of the article detail state with hasShownAccessBlocker set to true,
 * other fields unchanged.
 */
package app.ui.lambdas2

import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreenState

internal object ArticleDetailFlagUpdater :
    (ArticleDetailScreenState) -> ArticleDetailScreenState {
    override fun invoke(state: ArticleDetailScreenState) =
                        state.copy(hasShownAccessBlocker = true)
}
