/*
 * Holds a username and password; valid only when both are non-empty, so Empty is invalid.
 */
package com.alviren.mclaren.domain.shop.model

data class ShopBasicAuthCredentials(
    val username: String,
    val password: String
) {
    fun isValid(): Boolean = username.isNotEmpty() && password.isNotEmpty()

    companion object {
        val Empty = ShopBasicAuthCredentials("", "")
    }
}
