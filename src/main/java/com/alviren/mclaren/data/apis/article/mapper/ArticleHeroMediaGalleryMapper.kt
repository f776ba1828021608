/*
 * Turns a media gallery hero DTO into the domain gallery. Missing text fields become empty strings
 * and missing flags become false. Each item is converted through the ContentBlockMapperRegistry,
 * looked up by its content type.
 */
package com.alviren.mclaren.data.apis.article.mapper

import com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapperRegistry
import com.alviren.mclaren.data.apis.article.model.ArticleHeroMediaGalleryDto
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.articles.model.ArticleHero
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.annotation.Factory

@Factory
class ArticleHeroMediaGalleryMapper(
    private val registry: ContentBlockMapperRegistry
) : Mapper<ArticleHeroMediaGalleryDto, ArticleHero.ArticleMediaGallery> {

    override suspend fun map(from: ArticleHeroMediaGalleryDto): ArticleHero.ArticleMediaGallery {
        return ArticleHero.ArticleMediaGallery(
            id = from.id ?: "",
            title = from.title ?: "",
            subTitle = from.subtitle ?: "",
            shouldAutoScroll = from.autoScroll ?: false,
            useFullscreenButton = from.fullscreenButton ?: false,
            items = mapContentBlocks(from)
        )
    }


    private suspend fun mapContentBlocks(dto: ArticleHeroMediaGalleryDto): List<ContentBlock> {
        // Items whose contentType has no registered mapper, or whose mapping is not a
        // MappingResult.Success, are dropped. For example, three items with one unknown type and
        // one failure yield one block. A null items list gives an empty list.
        return dto.items?.mapNotNull { contentBlock ->
            registry.get(contentBlock.contentType)?.map(contentBlock)
                ?.let { it as? MappingResult.Success }?.item as ContentBlock?
        } ?: emptyList()
    }
}
