/*
 * Remembers, per version code, whether the optional update prompt was dismissed.
 */
package com.alviren.mclaren.domain.appupdate.repository

interface AppUpdateDecisionRepository {
    suspend fun isSuggestedUpdateRejected(version: Int): Boolean

    suspend fun setSuggestedUpdateRejected(version: Int)
}
