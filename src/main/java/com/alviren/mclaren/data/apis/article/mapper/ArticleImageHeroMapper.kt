/*
 * Converts an article hero image DTO into the domain hero image, replacing each null id, url, alt
 * or type with an empty string so the result never holds nulls.
 */
package com.alviren.mclaren.data.apis.article.mapper

import com.alviren.mclaren.data.apis.article.model.ArticleHeroImageDto
import com.alviren.mclaren.domain.articles.model.ArticleHero
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.annotation.Factory

@Factory
class ArticleImageHeroMapper : Mapper<ArticleHeroImageDto, ArticleHero.ArticleHeroImage> {
    override suspend fun map(from: ArticleHeroImageDto): ArticleHero.ArticleHeroImage =
        ArticleHero.ArticleHeroImage(
            from.id.orEmpty(),
            from.url.orEmpty(),
            from.alt.orEmpty(),
            from.type.orEmpty()
        )
}
