/*
 * Reports whether BloomreachNotifications has a push token tracked, as a suspending Koin singleton
 * that callers invoke like a function.
 */
package com.alviren.mclaren.domain.notifications

import com.alviren.mclaren.dependencies.bloomreach.BloomreachNotifications
import org.koin.core.annotation.Single

@Single
internal class IsPushTokenTrackedUseCase(
    private val bloomreachNotifications: BloomreachNotifications,
) {
    suspend operator fun invoke(): Boolean = bloomreachNotifications.hasTrackedToken()
}
