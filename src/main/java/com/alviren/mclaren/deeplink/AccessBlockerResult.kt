/*
 * Serializable outcome of the access blocker screen: either the Success or the Cancelled
 * singleton.
 */
package com.alviren.mclaren.deeplink

import kotlinx.serialization.Serializable

/**
 * Result from access blocker screen
 */
@Serializable
sealed interface AccessBlockerResult {
    @Serializable
    data object Success : AccessBlockerResult
    
    @Serializable
    data object Cancelled : AccessBlockerResult
}
