package com.alviren.mclaren.consent.onetrust

import com.alviren.mclaren.consent.api.model.ConsentCategory

import org.koin.core.annotation.Single

/**
 * OneTrust-specific Category Mapper
 *
 * Maps SDK-agnostic ConsentCategory to OneTrust's category identifiers.
 */
@Single(binds = [CategoryMapper::class])
internal class OneTrustCategoryMapper : CategoryMapper {


    /**
     * Map of ConsentCategory to OneTrust category IDs.
     */
    private val categoryIds = mapOf(
        ConsentCategory.STRICTLY_NECESSARY to "C0001",
        ConsentCategory.PERFORMANCE to "C0002",
        ConsentCategory.FUNCTIONAL to "C0003",
        ConsentCategory.TARGETING to "C0004",
        ConsentCategory.SOCIAL_MEDIA to "C0005"
    )

    override fun getCategoryId(category: ConsentCategory): String {
        // Any category without an entry here makes error() throw IllegalStateException, so a new
        // ConsentCategory value needs a matching OneTrust ID added to the map.
        return categoryIds[category]
            ?: error("Unknown category: $category")
    }
}
