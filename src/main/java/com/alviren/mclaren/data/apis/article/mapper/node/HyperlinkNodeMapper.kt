/*
 * Turns web hyperlink and entry hyperlink DTOs into a domain Hyperlink. First the link target is
 * resolved; then the link's children are mapped through the registry under a text context that
 * records whether the link is usable.
 */
package com.alviren.mclaren.data.apis.article.mapper.node

import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.mapper.node.MappingContext
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeDataDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Hyperlink
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.LinkType
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single
import java.util.Locale

@Single
class HyperlinkNodeMapper(
    private val registry: ContentNodeMapperRegistry
) : ContentNodeMapper {

    override val nodeTypes = setOf(
        NodeTypeDto.Hyperlink,
        NodeTypeDto.EntryHyperlink,
    )

    override fun map(dto: ContentNodeDto, context: MappingContext): ContentNode? {
        // A plain Hyperlink with no uri, or an EntryHyperlink with no target sys, gives null here,
        // which drops the whole node along with its children.
        val link = when (dto) {
            is ContentNodeDto.Hyperlink -> mapLink(dto.data?.uri)
            is ContentNodeDto.EntryHyperlink -> mapLink(dto.data)
            else -> null
        } ?: return null

        val content = when (dto) {
            is ContentNodeDto.Hyperlink -> dto.content
            is ContentNodeDto.EntryHyperlink -> dto.content
            else -> null
        }.orEmpty()

        val mappedContent = content.mapNotNull { child ->
            if (child == null) return@mapNotNull null
            val mapper = child.nodeType?.let { registry[it] } ?: return@mapNotNull null
            // Replaces the incoming context: children always get a fresh TextContext, which is
            // false only when the link resolved to Link.Invalid.
            mapper.map(child, MappingContext.TextContext(link != Link.Invalid))
        }.toImmutableList()

        return Hyperlink(link, mappedContent)
    }

    private fun mapLink(uri: String?): Link? {
        return uri?.let(Link::External)
    }

    private fun mapLink(data: NodeDataDto?): Link? {
        val sys = data?.target?.sys ?: return null
        val id = sys.id

        // Matching is case-insensitive and uses Locale.ROOT, so the device locale cannot change
        // the lowercased text. For example, linkType "Article" becomes Link.Internal(id,
        // LinkType.Article).
        val type = when (sys.linkType?.lowercase(Locale.ROOT)) {
            LINK_TYPE_SCREEN -> LinkType.Screen
            LINK_TYPE_ARTICLE -> LinkType.Article
            LINK_TYPE_DEEPLINK -> LinkType.Deeplink
            else -> null
        }

        // An unknown or missing linkType still keeps the node, as Link.Invalid, unlike a missing
        // sys, which drops it.
        return if (type == null) {
            Link.Invalid
        } else {
            Link.Internal(id, type)
        }
    }

    private companion object {
        const val LINK_TYPE_SCREEN = "screen"
        const val LINK_TYPE_ARTICLE = "article"
        const val LINK_TYPE_DEEPLINK = "deeplink"
    }
}
