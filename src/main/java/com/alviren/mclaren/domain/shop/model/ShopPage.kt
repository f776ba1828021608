/*
 * Sealed set of shop pages, each holding a path; Custom passes any caller path through unchanged.
 */
package com.alviren.mclaren.domain.shop.model

sealed class ShopPage(val path: String) {
    data class Custom(val customPath: String) : ShopPage(customPath)
    data object Home : ShopPage("home")
    data object OrderHistory : ShopPage("account/orders/history")
}
