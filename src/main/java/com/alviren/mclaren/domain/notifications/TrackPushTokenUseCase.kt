/*
 * Asks BloomreachNotifications to track the current notification token and hands its Result back
 * to the caller unchanged.
 */
package com.alviren.mclaren.domain.notifications

import com.alviren.mclaren.dependencies.bloomreach.BloomreachNotifications
import org.koin.core.annotation.Single

@Single
class TrackPushTokenUseCase(
    private val bloomreachNotifications: BloomreachNotifications,
) {
    suspend operator fun invoke(): Result<Unit> = bloomreachNotifications.trackCurrentNotificationToken()
}
