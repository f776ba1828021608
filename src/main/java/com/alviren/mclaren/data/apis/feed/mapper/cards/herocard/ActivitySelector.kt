package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiResourceIdentifier

class ActivitySelector {

    fun selectActivities(
        references: List<JsonApiResourceIdentifier>?,
        included: List<Resource>?
    ): SelectedActivities {

        // Order follows references. Ids missing from included, or matching a resource that isn't
        // an ActivityItemDto, are dropped. A null list on either side gives an empty result.
        val resolved = references
            ?.mapNotNull { ref ->
                included?.find { it.id == ref.id } as? ActivityItemDto
            }
            .orEmpty()

        // Prefer a buildup card, otherwise fall back to the first resolved activity
        val primary = resolved.find {
            it.attributes?.kind == ActivityKindDto.SessionBuildupCard
        } ?: resolved.firstOrNull()

        // A live card is only picked when there is more than one activity
        val liveOverlay = if (resolved.size > 1) {
            // With no buildup card and a live card first in the list, the overlay is the same item
            // as primary.
            resolved.find {
                it.attributes?.kind == ActivityKindDto.SessionLiveCard
            }
        } else null

        return SelectedActivities(primary, liveOverlay)
    }
}
