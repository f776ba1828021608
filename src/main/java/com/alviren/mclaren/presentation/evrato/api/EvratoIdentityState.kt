/*
 * Closed set of identity states: loading, anonymous, authenticated with a token string, or failed
 * with a message.
 */
package com.alviren.mclaren.presentation.evrato.api

sealed interface EvratoIdentityState {
    data object Loading : EvratoIdentityState
    data object Anonymous : EvratoIdentityState
    data class Authenticated(val token: String) : EvratoIdentityState
    data class Error(val message: String) : EvratoIdentityState
}
