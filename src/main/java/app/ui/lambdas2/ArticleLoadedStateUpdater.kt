/*
 * Reducer that copies the data of a successful article response into the article detail state and
 * records whether the hero can show an image.
 */
package app.ui.lambdas2

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.articles.model.Article
import com.alviren.mclaren.domain.articles.model.ArticleHero
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreenState

internal class ArticleLoadedStateUpdater(
    private val safeResp: ApiResponse.Success<Article?>,
    private val hero: ArticleHero?,
) : (ArticleDetailScreenState) -> ArticleDetailScreenState {
    /**
     * hasHeroImage is true only for an ArticleHeroImage with a non-empty url; a null hero or any
     * other hero kind gives false.
     */
    override fun invoke(state: ArticleDetailScreenState) =
                    state.copy(
                        article = safeResp.data,
                        hasHeroImage = hero is ArticleHero.ArticleHeroImage &&
                            hero.url.isNotEmpty()
                    )
}
