/*
 * Maps a web experience hero DTO to the domain model. As a side effect, it asks
 * WebExperiencePreloadRequestSender to preload the experience when both the event id and the
 * project id are present.
 */
package com.alviren.mclaren.data.apis.article.mapper

import com.alviren.mclaren.data.apis.article.model.ArticleHeroWebExperienceDto
import com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender
import com.alviren.mclaren.domain.articles.model.ArticleHero
import com.alviren.mclaren.domain.common.model.WebExperienceItem
import com.alviren.mclaren.domain.web_experience.PreloadWebExperienceEvent
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.annotation.Factory

@Factory
class ArticleHeroWebExperienceMapper(val preloadFlow: WebExperiencePreloadRequestSender) :
    Mapper<ArticleHeroWebExperienceDto, ArticleHero.ArticleWebExperience> {
    override suspend fun map(from: ArticleHeroWebExperienceDto): ArticleHero.ArticleWebExperience {
        // The preload request is sent before the result is built, and map suspends until preload
        // returns.
        preload(from.evratoEventId, from.evratoProjectId)

        // Missing ids become empty strings here, even when the preload step above was skipped for
        // them.
        return ArticleHero.ArticleWebExperience(
            id = from.id ?: "",
            webExperienceItem = WebExperienceItem(
                projectId = from.evratoProjectId ?: "",
                eventId = from.evratoEventId ?: ""
            )
        )
    }

    private suspend fun preload(eventId: String?, projectId: String?) {
        // Preloading is skipped if either id is null or empty. For example, project "p1" with a
        // null event id still maps but sends no preload event.
        if (eventId.isNullOrEmpty() || projectId.isNullOrEmpty()) return

        preloadFlow
            .preload(
                PreloadWebExperienceEvent(eventId = eventId, projectId = projectId)
            )
    }
}
