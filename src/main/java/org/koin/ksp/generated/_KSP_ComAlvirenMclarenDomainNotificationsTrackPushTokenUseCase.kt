/*
 * Empty marker class whose MetaDefinition records TrackPushTokenUseCase under module id 9d8jdw. It
 * needs BloomreachNotifications, injected as bloomreachNotifications, and has no binds entry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["bloomreachNotifications:com.alviren.mclaren.dependencies.bloomreach.BloomreachNotifications"],
	moduleTagId = "9d8jdw:ComAlvirenMclarenDomainNotificationsDiNotificationDomainModule",
	value = "com.alviren.mclaren.domain.notifications.TrackPushTokenUseCase",
)
public class _KSP_ComAlvirenMclarenDomainNotificationsTrackPushTokenUseCase
