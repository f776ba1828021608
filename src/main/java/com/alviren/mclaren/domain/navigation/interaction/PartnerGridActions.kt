/*
 * A partner grid tap carries only the raw url, not a FeedItemAction.
 */
package com.alviren.mclaren.domain.navigation.interaction

sealed interface PartnerGridActions : FeedItemInteractions {
    data class PartnerGridCellClicked(val url: String) : PartnerGridActions
}
