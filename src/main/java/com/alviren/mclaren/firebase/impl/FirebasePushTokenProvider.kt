/*
 * Exposes the Firebase Cloud Messaging token as a suspending one-shot call and as a flow built on
 * that call.
 */
package com.alviren.mclaren.firebase.impl

import com.google.firebase.messaging.FirebaseMessaging
import com.alviren.mclaren.data.toolkit.notifications.PushTokenProvider
import com.alviren.mclaren.domain.logger.Logger
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.annotation.Single

@Single(binds = [PushTokenProvider::class])
class FirebasePushTokenProvider(
    private val logger: Logger
) : PushTokenProvider {

    /**
     * Turns the Firebase Task callbacks into a suspending call that resumes with the token.
     */
    override suspend fun getCurrentToken(): String? = suspendCancellableCoroutine { continuation ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> continuation.resume(token) {} }
            .addOnFailureListener { error ->
                logger.e("Failed to get push token", error)
                // The failure is logged, then thrown to the caller.
                continuation.resumeWithException(error)
            }
    }

    override fun observeToken(): Flow<String> = callbackFlow {
        val token = getCurrentToken()

        // Emits at most one value, and only when the token is non-null.
        if (token != null) {
            send(token)
        }

        // Keeps the flow open until the collector cancels; later token changes are not emitted.
        awaitClose {
            // no op
        }
    }
}
