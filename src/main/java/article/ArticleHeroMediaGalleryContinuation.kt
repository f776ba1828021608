/*
 * Passes a hero media gallery DTO through the given mapper and returns the mapper's result
 * unchanged.
 */
package article

import com.alviren.mclaren.data.apis.article.mapper.ArticleHeroMediaGalleryMapper
import com.alviren.mclaren.data.apis.article.model.ArticleHeroMediaGalleryDto

suspend fun ArticleHeroMediaGalleryContinuation(
    mapper: ArticleHeroMediaGalleryMapper,
    dto: ArticleHeroMediaGalleryDto,
) = mapper.map(dto)
