/*
 * Converts an article hero video DTO into the domain hero video. Null text fields become empty
 * strings, and the poster is mapped only when present.
 */
package com.alviren.mclaren.data.apis.article.mapper

import com.alviren.mclaren.data.apis.article.model.ArticleHeroVideoDto
import com.alviren.mclaren.data.apis.article.model.VideoSourceDto
import com.alviren.mclaren.domain.articles.model.ArticleHero
import com.alviren.mclaren.domain.common.model.VideoSource
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.annotation.Factory

@Factory
class ArticleVideoHeroMapper : Mapper<ArticleHeroVideoDto, ArticleHero.ArticleHeroVideo> {
    override suspend fun map(from: ArticleHeroVideoDto): ArticleHero.ArticleHeroVideo {
        val videoId = from.id.orEmpty()
        val platform = from.platform
        val src = from.videoId.orEmpty()
        // Only the Youtube platform builds a watch url from the DTO's videoId. Any other platform
        // value is treated as Brightcove with that same id. The hero id comes from from.id.
        val videoSource = when (platform) {
            VideoSourceDto.Youtube -> VideoSource.YouTube(
                url = "https://www.youtube.com/watch?v=$src",
                videoId = src
            )
            else -> VideoSource.Brightcove(src)
        }
        val title = from.title.orEmpty()
        val poster = from.poster?.toDomain()
        val runtime = from.runtime.orEmpty()

        return ArticleHero.ArticleHeroVideo(
            id = videoId,
            videoSource = videoSource,
            title = title,
            poster = poster,
            runTime = runtime
        )
    }
}
