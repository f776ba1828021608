/*
 * Empty marker class whose MetaModule ties id 9d8jdw to NotificationDomainModule, the prefix that
 * all three notification definitions carry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
	id = "9d8jdw",
	value = "com.alviren.mclaren.domain.notifications.di.NotificationDomainModule",
)
public class _KSP_ComAlvirenMclarenDomainNotificationsDiNotificationDomainModule
