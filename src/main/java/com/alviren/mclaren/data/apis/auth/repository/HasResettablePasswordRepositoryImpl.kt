/*
 * Holds one in-memory flag shared between a reader and a writer. A single Koin singleton is bound
 * to both interfaces, so a value set through the updater is what execute returns.
 */
package com.alviren.mclaren.data.apis.auth.repository

import com.alviren.mclaren.data.apis.auth.usecase.HasResettablePasswordUpdater
import com.alviren.mclaren.domain.user.usecase.HasResettablePasswordUseCase
import org.koin.core.annotation.Single

@Single(binds = [HasResettablePasswordUseCase::class, HasResettablePasswordUpdater::class])
class HasResettablePasswordRepositoryImpl :
    HasResettablePasswordUseCase, HasResettablePasswordUpdater {

    /**
     * Starts false until setUserHasResettablePassword is called, and it is kept only in memory.
     */
    private var userHasResettablePassword: Boolean = false

    override fun execute(params: Unit): Boolean = userHasResettablePassword

    override fun setUserHasResettablePassword(isResettable: Boolean) {
        userHasResettablePassword = isResettable
    }
}
