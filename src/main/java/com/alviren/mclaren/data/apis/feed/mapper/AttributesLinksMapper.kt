/*
 * Turns up to three optional DTO links into deep-link actions whose labels go through the
 * team-name formatter, and can first combine two DTOs slot by slot.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.model.AttributesLinksDto
import com.alviren.mclaren.domain.feed.model.AttributesLinks
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
import com.alviren.mclaren.mapper.Mapper

import org.koin.core.annotation.Single

@Single
class AttributesLinksMapper(
    @TeamNameFormatter private val teamNameFormatter: GenericFormatter<String, String>,
) : Mapper<AttributesLinksDto?, AttributesLinks> {
    override suspend fun map(from: AttributesLinksDto?): AttributesLinks? {
        // A null DTO gives null, while a non-null DTO with no usable links gives AttributesLinks
        // with three null slots.
        if (from == null) return null
        // A slot is null when its link or url is null, and a missing label is formatted as an
        // empty string rather than dropping the link.
        return AttributesLinks(
            primary = from.primary?.let { link ->
                link.url?.let { FeedItemAction.DeepLink(url = it, label = teamNameFormatter.format(link.label.orEmpty())) }
            },
            secondary = from.secondary?.let { link ->
                link.url?.let { FeedItemAction.DeepLink(url = it, label = teamNameFormatter.format(link.label.orEmpty())) }
            },
            tertiary = from.tertiary?.let { link ->
                link.url?.let { FeedItemAction.DeepLink(url = it, label = teamNameFormatter.format(link.label.orEmpty())) }
            },
        )
    }

    // Each link comes from the primary DTO when present, otherwise from the secondary one.
    suspend fun mapMerged(primary: AttributesLinksDto?, secondary: AttributesLinksDto?): AttributesLinks? {
        // Whole link objects are chosen: a primary-side link with a null url still wins and maps
        // to a null slot.
        val merged = AttributesLinksDto(
            primary = primary?.primary ?: secondary?.primary,
            secondary = primary?.secondary ?: secondary?.secondary,
            tertiary = primary?.tertiary ?: secondary?.tertiary,
        )
        // Two null inputs still reach map as a non-null DTO, so the result has every slot null
        // rather than being null.
        return map(merged)
    }
}
