/*
 * Clears the push token tracked by BloomreachNotifications, as a suspending Koin singleton that
 * callers invoke like a function.
 */
package com.alviren.mclaren.domain.notifications

import com.alviren.mclaren.dependencies.bloomreach.BloomreachNotifications
import org.koin.core.annotation.Single

@Single
internal class ClearPushTokenUseCase(
    private val bloomreachNotifications: BloomreachNotifications,
) {
    suspend operator fun invoke() = bloomreachNotifications.clearTrackedToken()
}
