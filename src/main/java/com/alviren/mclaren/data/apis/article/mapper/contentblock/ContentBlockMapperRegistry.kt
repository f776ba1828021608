package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import org.koin.core.annotation.Single

/**
 * Registry for content block mappers, providing lookup by ContentTypeDto.
 *
 * This registry enables polymorphic dispatching based on the content type found
 * in each ContentBlockDto.
 *
 * The lookup index is computed lazily on first access.
 *
 * @param mappers All available content block mapper implementations
 * @param nodeMapperRegistry Registry for content node mappers
 */
@Single
class ContentBlockMapperRegistry(
    mappers: List<ContentBlockMapper>,
    val nodeMapperRegistry: ContentNodeMapperRegistry
){

    // Each mapper is indexed under every content type it declares. The carousel, text-with-media
    // and accordion mappers map nested blocks through this registry, so they are made here.
    val mappersByType by lazy {
        val richTextMapper = mappers.filterIsInstance<RichTextBlockMapper>().first()
        val all = mappers + MediaCarouselBlockMapper(this) +
            TextWithMediaBlockMapper(richTextMapper, this) + AccordionImageMapper(nodeMapperRegistry, this)
        // On duplicate keys toMap keeps the last pair, so if two mappers declare the same content
        // type, the one later in the list wins.
        all.flatMap { mapper -> mapper.contentTypes.map { type -> type to mapper } }.toMap()
    }

    /**
     * Returns null when no mapper declares the content type.
     */
    operator fun get(contentType: ContentTypeDto): ContentBlockMapper? {
        return mappersByType[contentType]
    }

}
