/*
 * Suspending contract to track the notification token and to query or clear that tracked state.
 */
package com.alviren.mclaren.dependencies.bloomreach

interface BloomreachNotifications {
  suspend fun trackCurrentNotificationToken(): Result<Unit>
  suspend fun hasTrackedToken(): Boolean
  suspend fun clearTrackedToken()
}
