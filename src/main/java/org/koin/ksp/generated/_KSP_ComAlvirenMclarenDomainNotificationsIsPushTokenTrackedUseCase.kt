/*
 * Empty marker class whose MetaDefinition records IsPushTokenTrackedUseCase under module id
 * 9d8jdw. It depends on BloomreachNotifications, injected as bloomreachNotifications, like the
 * other push-token definitions.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["bloomreachNotifications:com.alviren.mclaren.dependencies.bloomreach.BloomreachNotifications"],
	moduleTagId = "9d8jdw:ComAlvirenMclarenDomainNotificationsDiNotificationDomainModule",
	value = "com.alviren.mclaren.domain.notifications.IsPushTokenTrackedUseCase",
)
public class _KSP_ComAlvirenMclarenDomainNotificationsIsPushTokenTrackedUseCase
