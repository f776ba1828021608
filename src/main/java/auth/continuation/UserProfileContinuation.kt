/*
 * Wraps the auth repository's getUserProfile call as a standalone suspend function, returning its
 * result.
 */
package auth.continuation

import com.alviren.mclaren.data.apis.auth.repository.AuthRepositoryImpl

suspend fun userProfile(repository: AuthRepositoryImpl) =
    repository.getUserProfile()
