/*
 * Wraps the auth repository's signup call as a standalone suspend function, returning its result.
 */
package auth.continuation

import com.alviren.mclaren.data.apis.auth.repository.AuthRepositoryImpl

suspend fun signup(repository: AuthRepositoryImpl) =
    repository.signup()
