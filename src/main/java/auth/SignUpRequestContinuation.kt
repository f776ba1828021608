/*
 * Suspends until the sign-up request completes and returns its result; a failure is thrown from
 * await.
 */
package auth

import com.auth0.android.request.SignUpRequest

suspend fun SignUpRequestContinuation(request: SignUpRequest) = request.await()
