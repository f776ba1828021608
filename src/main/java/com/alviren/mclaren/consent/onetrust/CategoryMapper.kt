package com.alviren.mclaren.consent.onetrust

import com.alviren.mclaren.consent.api.model.ConsentCategory

/**
 * Category ID Mapper
 *
 * Maps SDK-agnostic ConsentCategory to SDK-specific category IDs.
 */
interface CategoryMapper {

    /**
     * Get the vendor-specific category ID for a consent category.
     *
     * @param category SDK-agnostic consent category
     * @return Vendor-specific category ID (e.g., "C0001" for OneTrust)
     * @throws IllegalStateException if category ID is not configured
     */
    fun getCategoryId(category: ConsentCategory): String
}
