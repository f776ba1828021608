/*
 * Wraps the auth repository's signOut call as a standalone suspend function, returning its result.
 */
package auth.continuation

import com.alviren.mclaren.data.apis.auth.repository.AuthRepositoryImpl

suspend fun signOut(repository: AuthRepositoryImpl) =
    repository.signOut()
