/*
 * Wraps the repository's deleteAccount call as a standalone suspend function, returning its
 * result.
 */
package auth.continuation

import com.alviren.mclaren.data.apis.auth.repository.UserProfileRepositoryImpl

suspend fun deleteAccount(repository: UserProfileRepositoryImpl) =
    repository.deleteAccount()
