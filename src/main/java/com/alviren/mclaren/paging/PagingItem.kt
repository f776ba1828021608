package com.alviren.mclaren.paging

/**
 * Implemented by items held in paged data.
 */
interface PagingItem {
    /** Key identifying this item within the paged data. */
    val pageKey: Any
}
