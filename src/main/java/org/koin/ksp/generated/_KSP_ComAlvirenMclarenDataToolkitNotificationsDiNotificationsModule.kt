/*
 * Names NotificationsModule with id "gojf4t", the prefix its definitions would carry in their
 * module tag.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.alviren.mclaren.data.toolkit.notifications.di.NotificationsModule", id = "gojf4t")
class _KSP_ComAlvirenMclarenDataToolkitNotificationsDiNotificationsModule {}
