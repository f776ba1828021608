/*
 * Holds basic-auth credentials, which isValid accepts only when both username and password are
 * non-empty.
 */
package com.alviren.mclaren.domain.web.model

data class WebAppBasicAuthCredentials(
    val username: String,
    val password: String,
) {
    fun isValid(): Boolean = username.isNotEmpty() && password.isNotEmpty()
}
