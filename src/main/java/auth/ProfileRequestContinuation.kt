/*
 * Suspends until the profile request completes and returns its result; a failure is thrown from
 * await.
 */
package auth

import com.auth0.android.request.ProfileRequest

suspend fun ProfileRequestContinuation(request: ProfileRequest) = request.await()
