/*
 * Converts an article hero payload into the domain ArticleHero by checking its concrete DTO
 * subtype and passing it to one of four injected mappers, each of which produces its own
 * ArticleHero variant.
 */
package com.alviren.mclaren.data.apis.article.mapper

import com.alviren.mclaren.data.apis.article.model.ArticleHeroImageDto
import com.alviren.mclaren.data.apis.article.model.ArticleHeroMediaGalleryDto
import com.alviren.mclaren.data.apis.article.model.ArticleHeroPayloadDto
import com.alviren.mclaren.data.apis.article.model.ArticleHeroVideoDto
import com.alviren.mclaren.data.apis.article.model.ArticleHeroWebExperienceDto
import com.alviren.mclaren.domain.articles.model.ArticleHero
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.annotation.Factory

@Factory
class ArticleHeroMapper(
    val articleImageHeroMapper: ArticleImageHeroMapper,
    val articleVideoHeroMapper: ArticleVideoHeroMapper,
    val articleHeroMediaGalleryMapper: ArticleHeroMediaGalleryMapper,
    val articleHeroWebExperienceMapper: ArticleHeroWebExperienceMapper
) : Mapper<ArticleHeroPayloadDto, ArticleHero> {

    override suspend fun map(from: ArticleHeroPayloadDto): ArticleHero {
        // This when has no else branch, so it compiles only while the payload type is sealed with
        // exactly these subtypes; any new subtype needs a branch here.
        return when (from) {
            is ArticleHeroImageDto -> articleImageHeroMapper.map(from)
            is ArticleHeroVideoDto -> articleVideoHeroMapper.map(from)
            is ArticleHeroMediaGalleryDto -> articleHeroMediaGalleryMapper.map(from)
            is ArticleHeroWebExperienceDto -> articleHeroWebExperienceMapper.map(from)
        }
    }

}
