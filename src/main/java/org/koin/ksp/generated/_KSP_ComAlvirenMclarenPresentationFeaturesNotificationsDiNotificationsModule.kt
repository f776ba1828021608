/*
 * Records NotificationsModule under id l3e186, the prefix in NotificationsViewModel's moduleTagId.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@StabilityInferred(parameters = 1)
@MetaModule(
    value = "com.alviren.mclaren.presentation.features.notifications.di.NotificationsModule",
    id = "l3e186"
)
class _KSP_ComAlvirenMclarenPresentationFeaturesNotificationsDiNotificationsModule
