/*
 * Records the Bloomreach module's Koin definitions, all under one moduleTagId, as annotations on
 * Unit properties. Each property name is _KSP_ followed by the qualified name of one of its bound
 * types, with the dots dropped and the segments capitalised. The definitions depend on each other.
 * BloomreachNotificationsImpl needs the PushNotificationHandler bound just below.
 * BloomreachAnalyticsImpl needs the BloomreachSdkInitializer that BloomreachSdkInitializerImpl
 * provides.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * BloomreachPushNotificationHandler is built from an Android Context, a NotificationManager and a
 * Logger.
 */
@MetaDefinition(binds=["com.alviren.mclaren.data.toolkit.notifications.PushNotificationHandler"], dependencies=["context:android.content.Context", "notificationManager:android.app.NotificationManager", "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId="8070fn:ComAlvirenMclarenBloomreachImplDiBloomreachModule", value="com.alviren.mclaren.bloomreach.impl.BloomreachPushNotificationHandler")
val _KSP_ComAlvirenMclarenDataToolkitNotificationsPushNotificationHandler: Unit get() = Unit

/**
 * One implementation binds three types at once, so the same class satisfies a dependency on
 * BloomreachAnalytics, AnalyticsDispatcher or LifecycleAwareAnalytics.
 */
@MetaDefinition(binds=["com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics", "com.alviren.mclaren.domain.analytics.AnalyticsDispatcher", "com.alviren.mclaren.domain.analytics.LifecycleAwareAnalytics"], dependencies=["sdkInitializer:com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer", "logger:com.alviren.mclaren.domain.logger.Logger", "eventDispatcher:com.alviren.mclaren.domain.analytics.EventDispatcher"], moduleTagId="8070fn:ComAlvirenMclarenBloomreachImplDiBloomreachModule", value="com.alviren.mclaren.bloomreach.impl.BloomreachAnalyticsImpl")
val _KSP_ComAlvirenMclarenDependenciesBloomreachBloomreachAnalytics: Unit get() = Unit

/**
 * The applicationScope type ends in _Q_ComAlvirenMclarenDiApplicationScope. This is the same _Q_
 * form the preload module uses for a qualifier, so it asks for the ApplicationScope-qualified
 * CoroutineScope rather than any unqualified one.
 */
@MetaDefinition(binds=["com.alviren.mclaren.dependencies.bloomreach.BloomreachNotifications"], dependencies=["pushTokenProvider:com.alviren.mclaren.data.toolkit.notifications.PushTokenProvider", "pushNotificationHandler:com.alviren.mclaren.data.toolkit.notifications.PushNotificationHandler", "pushTokenStorage:com.alviren.mclaren.bloomreach.impl.PushTokenStorage", "logger:com.alviren.mclaren.domain.logger.Logger", "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"], moduleTagId="8070fn:ComAlvirenMclarenBloomreachImplDiBloomreachModule", value="com.alviren.mclaren.bloomreach.impl.BloomreachNotificationsImpl")
val _KSP_ComAlvirenMclarenDependenciesBloomreachBloomreachNotifications: Unit get() = Unit

@MetaDefinition(binds=["com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer"], dependencies=["context:android.content.Context", "configurationProvider:com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProvider", "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId="8070fn:ComAlvirenMclarenBloomreachImplDiBloomreachModule", value="com.alviren.mclaren.bloomreach.impl.BloomreachSdkInitializerImpl")
val _KSP_ComAlvirenMclarenDependenciesBloomreachBloomreachSdkInitializer: Unit get() = Unit

/**
 * This repeats the BloomreachAnalyticsImpl annotation above with identical arguments, stored under
 * a property named after LifecycleAwareAnalytics, another of its bound types.
 */
@MetaDefinition(binds=["com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics", "com.alviren.mclaren.domain.analytics.AnalyticsDispatcher", "com.alviren.mclaren.domain.analytics.LifecycleAwareAnalytics"], dependencies=["sdkInitializer:com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer", "logger:com.alviren.mclaren.domain.logger.Logger", "eventDispatcher:com.alviren.mclaren.domain.analytics.EventDispatcher"], moduleTagId="8070fn:ComAlvirenMclarenBloomreachImplDiBloomreachModule", value="com.alviren.mclaren.bloomreach.impl.BloomreachAnalyticsImpl")
val _KSP_ComAlvirenMclarenDomainAnalyticsLifecycleAwareAnalytics: Unit get() = Unit
