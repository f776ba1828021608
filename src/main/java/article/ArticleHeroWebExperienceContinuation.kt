/*
 * Passes a hero web experience DTO through the given mapper and returns whatever the mapper
 * produces.
 */
package article

import com.alviren.mclaren.data.apis.article.mapper.ArticleHeroWebExperienceMapper
import com.alviren.mclaren.data.apis.article.model.ArticleHeroWebExperienceDto

suspend fun ArticleHeroWebExperienceContinuation(
    mapper: ArticleHeroWebExperienceMapper,
    webExperience: ArticleHeroWebExperienceDto,
) = mapper.map(webExperience)
