/*
 * Records one dependency-injection definition per top-level property. The property itself only
 * holds Unit, so all the information sits in its MetaDefinition annotation. That annotation lists
 * the types the definition binds and its injected inputs as "parameter:type" pairs. It also gives
 * the module tag, an optional qualifier, and the provider function or class named in value.
 * Entries connect only through types: a dependency string must name a type, plus "_Q_" and a
 * flattened qualifier when qualified, that another entry binds. For example, most config entries
 * take ConfigRepository, whose own entry takes EnvironmentFetcher, ConfigDecoder and Logger.
 * Entries are ordered by property name, which is built from the bound type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The property name is "_KSP_" followed by the bound type with dots removed and each segment
 * capitalized, so android.app.ActivityManager becomes AndroidAppActivityManager. In moduleTagId,
 * the text after the colon names the module and the token before it stays as written. Entries that
 * share the whole tag belong to the same module, here the system services one. Context is the only
 * input.
 */
@MetaDefinition(binds = ["android.app.ActivityManager"], dependencies = ["context:android.content.Context"], moduleTagId = "cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule", value = "com.alviren.mclaren.systemservices.provideActivityManager")
val _KSP_AndroidAppActivityManager: Unit = Unit

/**
 * Same module tag and the same single Context input as the entry above. The tag string has to
 * match character for character, or this definition would be filed under a different module.
 */
@MetaDefinition(binds = ["android.app.NotificationManager"], dependencies = ["context:android.content.Context"], moduleTagId = "cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule", value = "com.alviren.mclaren.systemservices.provideNotificationManager")
val _KSP_AndroidAppNotificationManager: Unit = Unit

/**
 * This binding is what the network connectivity observer entry further down asks for as
 * connectivityManager. Renaming the bound type would leave that dependency naming a type no entry
 * here binds.
 */
@MetaDefinition(binds = ["android.net.ConnectivityManager"], dependencies = ["context:android.content.Context"], moduleTagId = "cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule", value = "com.alviren.mclaren.systemservices.provideConnectivityManager")
val _KSP_AndroidNetConnectivityManager: Unit = Unit

/**
 * "CoroutineScope_Q_…ApplicationScope" asks for a CoroutineScope under the ApplicationScope
 * qualifier. The part after "_Q_" is the qualifier's dotted name flattened the same way as
 * property names. The SelfInitializing entry asks for the same qualified scope, so both receive
 * one definition. DefaultLifecycleObserver is a different bound type from the domain
 * LifecycleObserver entry, so the two never compete.
 */
@MetaDefinition(binds = ["androidx.lifecycle.DefaultLifecycleObserver"], dependencies = ["refreshSessionUseCase:com.alviren.mclaren.domain.auth.usecase.RefreshSessionUseCase", "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.auth.AuthRefreshLifecycleObserver")
val _KSP_AndroidxLifecycleDefaultLifecycleObserver: Unit = Unit

/**
 * Resolution chains across modules by type alone: Context feeds the ActivityManager entry, and
 * that ActivityManager feeds this image loader provider in the coil module. The low-RAM Boolean
 * entry reads the same ActivityManager.
 */
@MetaDefinition(binds = ["coil3.ImageLoader"], dependencies = ["context:android.content.Context", "activityManager:android.app.ActivityManager"], moduleTagId = "4b5ape:ComAlvirenMclarenCoilCoilModule", value = "com.alviren.mclaren.coil.provideImageLoader")
val _KSP_Coil3ImageLoader: Unit = Unit

/**
 * A nested class is bound by its dotted name, so ImageRequest.Builder flattens to
 * Coil3RequestImageRequestBuilder in the property name.
 */
@MetaDefinition(binds = ["coil3.request.ImageRequest.Builder"], dependencies = ["context:android.content.Context"], moduleTagId = "4b5ape:ComAlvirenMclarenCoilCoilModule", value = "com.alviren.mclaren.coil.provideImageRequestBuilder")
val _KSP_Coil3RequestImageRequestBuilder: Unit = Unit

/**
 * Config module entries follow one shape: a top-level function in the config package takes
 * ConfigRepository as "repository" and returns one setting. The bound type, here in the
 * application package, need not share the provider's package.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.application.AppDeepLinkScheme"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideAppLinkScheme")
val _KSP_ComAlvirenMclarenApplicationAppDeepLinkScheme: Unit = Unit

/**
 * Each push-messaging setting below has its own wrapper type, so bindings such as app id, token
 * and base URL stay apart without qualifiers.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachAppId"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideBloomreachAppId")
val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachAppId: Unit = Unit

@MetaDefinition(binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachAuthorizationToken"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideBloomreachAuthorizationToken")
val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachAuthorizationToken: Unit = Unit

@MetaDefinition(binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachAutomaticSessionTracking"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideBloomreachAutomaticSessionTracking")
val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachAutomaticSessionTracking: Unit = Unit

@MetaDefinition(binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachBaseUrl"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideBloomreachBaseUrl")
val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachBaseUrl: Unit = Unit

/**
 * The only config module entry without a dependencies attribute. Its provider takes no injected
 * parameters, so unlike its neighbours it does not read ConfigRepository.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachNotificationConfig"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideBloomreachNotificationConfig")
val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachNotificationConfig: Unit = Unit

@MetaDefinition(binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachProjectToken"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideBloomreachProjectToken")
val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachProjectToken: Unit = Unit

@MetaDefinition(binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachPushSelfCheck"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideBloomreachPushSelfCheck")
val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachPushSelfCheck: Unit = Unit

/**
 * ConfigRepository is the hub every "repository:" dependency in the config module resolves to.
 * Because value names a class, the listed names are its constructor parameters. It sits in the app
 * module, not the config module, which shows that consumers and providers link by type and not by
 * module.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.config.ConfigRepository"], dependencies = ["environmentFetcher:com.alviren.mclaren.config.EnvironmentFetcher", "configDecoder:com.alviren.mclaren.config.ConfigDecoder", "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.config.ConfigRepositoryImpl")
val _KSP_ComAlvirenMclarenConfigConfigRepository: Unit = Unit

/**
 * No dependencies, so this fetcher ends the ConfigRepository chain on the environment side. It is
 * bound through the EnvironmentFetcher type, which is what the repository entry asks for.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.config.EnvironmentFetcher"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.environment.ReleaseEnvironmentFetcher")
val _KSP_ComAlvirenMclarenConfigEnvironmentFetcher: Unit = Unit

/**
 * The two consent settings, app id and CDN location, follow the same repository-backed pattern
 * with distinct wrapper types.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.consent.api.di.OneTrustAppId"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideOneTrustAppId")
val _KSP_ComAlvirenMclarenConsentApiDiOneTrustAppId: Unit = Unit

@MetaDefinition(binds = ["com.alviren.mclaren.consent.api.di.OneTrustCdnLocation"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideOneTrustCdnLocation")
val _KSP_ComAlvirenMclarenConsentApiDiOneTrustCdnLocation: Unit = Unit

/**
 * The first of three dispatchers that the qualified base Analytics entry combines. This one needs
 * only Context.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.data.firebaseanalytics.FirebaseAnalyticsDispatcher"], dependencies = ["context:android.content.Context"], moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", value = "com.alviren.mclaren.analytics.provideFirebaseAnalyticsDispatcher")
val _KSP_ComAlvirenMclarenDataFirebaseanalyticsFirebaseAnalyticsDispatcher: Unit = Unit

/**
 * Keeps analytics events in memory and takes a TimeProvider. The dependency string must match that
 * type's qualified name exactly as it is bound.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.data.localanalytics.InMemoryAnalyticsLog"], dependencies = ["timeProvider:com.alviren.maclaren.domain.datetime.TimeProvider"], moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", value = "com.alviren.mclaren.analytics.provideInMemoryAnalyticsLog")
val _KSP_ComAlvirenMclarenDataLocalanalyticsInMemoryAnalyticsLog: Unit = Unit

/**
 * Takes Logger and, as logStore, the in-memory log bound just above, so the log entry must resolve
 * before this dispatcher can be built.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.data.localanalytics.LocalAnalyticsDispatcher"], dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger", "logStore:com.alviren.mclaren.data.localanalytics.InMemoryAnalyticsLog"], moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", value = "com.alviren.mclaren.analytics.provideLocalAnalyticsDispatcher")
val _KSP_ComAlvirenMclarenDataLocalanalyticsLocalAnalyticsDispatcher: Unit = Unit

/**
 * ApiConfig is assembled from ConfigRepository like the other settings.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideApiConfig")
val _KSP_ComAlvirenMclarenDataToolkitApiconfigApiConfig: Unit = Unit

/**
 * Two entries bind Analytics. This unqualified one takes the BaseAnalytics-qualified one as its
 * only input, so a plain Analytics request reaches this provider. The qualifier keeps the two
 * apart; without it, two definitions would bind the same unqualified type.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.domain.analytics.Analytics"], dependencies = ["baseAnalytics:com.alviren.mclaren.domain.analytics.Analytics_Q_ComAlvirenMclarenDomainAnalyticsDiBaseAnalytics"], moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", value = "com.alviren.mclaren.analytics.provideAnalytics")
val _KSP_ComAlvirenMclarenDomainAnalyticsAnalytics: Unit = Unit

/**
 * Takes the local, event and push-messaging dispatchers. The qualifier attribute holds the dotted
 * name, and flattening it gives the "_Q_" suffix used in both the dependency above and this
 * property name: "…domain.analytics.di.BaseAnalytics" becomes "…DomainAnalyticsDiBaseAnalytics".
 */
@MetaDefinition(binds = ["com.alviren.mclaren.domain.analytics.Analytics"], dependencies = ["localAnalytics:com.alviren.mclaren.data.localanalytics.LocalAnalyticsDispatcher", "firebaseAnalytics:com.alviren.mclaren.data.firebaseanalytics.FirebaseAnalyticsDispatcher", "bloomreachAnalytics:com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics"], moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", qualifier = "com.alviren.mclaren.domain.analytics.di.BaseAnalytics", value = "com.alviren.mclaren.analytics.provideBaseAnalytics")
val _KSP_ComAlvirenMclarenDomainAnalyticsAnalytics_Q_ComAlvirenMclarenDomainAnalyticsDiBaseAnalytics: Unit = Unit

/**
 * A class definition with two constructor inputs: a status provider and the ConnectivityManager
 * from the system services module.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.domain.connectivity.ConnectivityObserver"], dependencies = ["statusProvider:com.alviren.mclaren.connectivity.ConnectivityStatusProvider", "connectivityManager:android.net.ConnectivityManager"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.connectivity.NetworkConnectivityObserver")
val _KSP_ComAlvirenMclarenDomainConnectivityConnectivityObserver: Unit = Unit

/**
 * No inputs; binds the domain-level LifecycleObserver type.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.domain.lifecycle.LifecycleObserver"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.lifecycle.AppLifecycleObserver")
val _KSP_ComAlvirenMclarenDomainLifecycleLifecycleObserver: Unit = Unit

/**
 * Logger has no inputs, so it is a leaf. ConfigRepository, the local analytics dispatcher and the
 * SelfInitializing entry all resolve to it.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.logging.ReleaseLogger")
val _KSP_ComAlvirenMclarenDomainLoggerLogger: Unit = Unit

/**
 * The function name says "Env" while the bound type is ShopBaseUrl. Consumers match on binds, not
 * on the provider's name.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.domain.shop.model.ShopBaseUrl"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideShopEnvUrl")
val _KSP_ComAlvirenMclarenDomainShopModelShopBaseUrl: Unit = Unit

/**
 * Shop credentials and query params sit beside the base URL, each under its own type.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.domain.shop.model.ShopBasicAuthCredentials"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideShopBasicAuthCredentials")
val _KSP_ComAlvirenMclarenDomainShopModelShopBasicAuthCredentials: Unit = Unit

@MetaDefinition(binds = ["com.alviren.mclaren.domain.shop.model.ShopQueryParams"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideShopQueryParams")
val _KSP_ComAlvirenMclarenDomainShopModelShopQueryParams: Unit = Unit

/**
 * The web app URL and credentials mirror the shop pair with separate wrapper types.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.domain.web.model.WebAppBaseUrl"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideWebEnvUrl")
val _KSP_ComAlvirenMclarenDomainWebModelWebAppBaseUrl: Unit = Unit

@MetaDefinition(binds = ["com.alviren.mclaren.domain.web.model.WebAppBasicAuthCredentials"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", value = "com.alviren.mclaren.config.provideWebAppBasicAuthCredentials")
val _KSP_ComAlvirenMclarenDomainWebModelWebAppBasicAuthCredentials: Unit = Unit

/**
 * Provided without inputs in the system services module.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider"], moduleTagId = "cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule", value = "com.alviren.mclaren.systemservices.provideCurrentActivityProvider")
val _KSP_ComAlvirenMclarenLifecycleProviderCurrentActivityProvider: Unit = Unit

/**
 * Four inputs: the concrete notifications implementation class rather than an interface, the
 * permission checker, Logger, and the ApplicationScope-qualified CoroutineScope shared with the
 * auth refresh observer.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.startup.SelfInitializing"], dependencies = ["bloomreachNotifications:com.alviren.mclaren.bloomreach.impl.BloomreachNotificationsImpl", "platformPermissionChecker:com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker", "logger:com.alviren.mclaren.domain.logger.Logger", "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.bloomreach.NotificationStateSyncInitializer")
val _KSP_ComAlvirenMclarenStartupSelfInitializing: Unit = Unit

/**
 * The only unqualified kotlin.Boolean binding, so any plain Boolean request matches this low-RAM
 * value derived from ActivityManager.
 */
@MetaDefinition(binds = ["kotlin.Boolean"], dependencies = ["activityManager:android.app.ActivityManager"], moduleTagId = "dwehwg:ComAlvirenMclarenDeviceDeviceInfoModule", value = "com.alviren.mclaren.device.provideIsLowRamDevice")
val _KSP_KotlinBoolean: Unit = Unit

/**
 * Qualified by IsDebugBuild, which separates it from the unqualified Boolean above. A second
 * unqualified Boolean would clash with that one.
 */
@MetaDefinition(binds = ["kotlin.Boolean"], moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule", qualifier = "com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild", value = "com.alviren.mclaren.build.provideIsDebug")
val _KSP_KotlinBoolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild: Unit = Unit

/**
 * Only the raw kotlin.collections.List type is recorded, with no element type, so another
 * unqualified List entry could not be told apart from this one. Its input is typed as
 * ChuckerInterceptorProvider itself.
 */
@MetaDefinition(binds = ["kotlin.collections.List"], dependencies = ["chuckerInterceptor:com.alviren.mclaren.di.ChuckerInterceptorProvider"], moduleTagId = "6tbljv:ComAlvirenMclarenDiInterceptorsModule", value = "com.alviren.mclaren.di.provideInterceptors")
val _KSP_KotlinCollectionsList: Unit = Unit

/**
 * The version code is an Int under AppVersionCode and pairs with the AppVersionString entry below.
 */
@MetaDefinition(binds = ["kotlin.Int"], moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule", qualifier = "com.alviren.mclaren.domain.appupdate.di.AppVersionCode", value = "com.alviren.mclaren.build.provideAppVersionCode")
val _KSP_KotlinInt_Q_ComAlvirenMclarenDomainAppupdateDiAppVersionCode: Unit = Unit

/**
 * Every kotlin.String entry from here on carries a qualifier, 13 in all, because they share one
 * raw type. The qualifier is the only thing that picks between them.
 */
@MetaDefinition(binds = ["kotlin.String"], moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule", qualifier = "com.alviren.mclaren.build.BuildConfigEnvironment", value = "com.alviren.mclaren.build.provideBuildConfigEnvironment")
val _KSP_KotlinString_Q_ComAlvirenMclarenBuildBuildConfigEnvironment: Unit = Unit

/**
 * The article API token and base URL are both Strings from ConfigRepository, distinguished only by
 * ArticleApiToken and ArticleBaseUrl.
 */
@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.data.apis.article.di.ArticleApiToken", value = "com.alviren.mclaren.config.provideArticleApiToken")
val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisArticleDiArticleApiToken: Unit = Unit

@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.data.apis.article.di.ArticleBaseUrl", value = "com.alviren.mclaren.config.provideArticleBaseUrl")
val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisArticleDiArticleBaseUrl: Unit = Unit

/**
 * The four sign-in settings (audience, client id, domain, scheme) are each a String under its own
 * qualifier in the auth di package.
 */
@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0Audience", value = "com.alviren.mclaren.config.provideAuth0Audience")
val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisAuthDiAuth0Audience: Unit = Unit

@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0ClientId", value = "com.alviren.mclaren.config.provideAuth0ClientId")
val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisAuthDiAuth0ClientId: Unit = Unit

@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0Domain", value = "com.alviren.mclaren.config.provideAuth0Domain")
val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisAuthDiAuth0Domain: Unit = Unit

@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0Scheme", value = "com.alviren.mclaren.config.provideAuth0Scheme")
val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisAuthDiAuth0Scheme: Unit = Unit

/**
 * The feed API token uses the ApiToken qualifier from the feed di package, separate from the
 * article token.
 */
@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.data.apis.feed.di.ApiToken", value = "com.alviren.mclaren.config.provideApiToken")
val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisFeedDiApiToken: Unit = Unit

/**
 * The provider is named provideAccountId but resolves under the video BrightcoveAccountId
 * qualifier; the qualifier, not the function name, identifies it.
 */
@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.data.toolkit.video.di.BrightcoveAccountId", value = "com.alviren.mclaren.config.provideAccountId")
val _KSP_KotlinString_Q_ComAlvirenMclarenDataToolkitVideoDiBrightcoveAccountId: Unit = Unit

@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.data.toolkit.video.di.BrightcovePolicyKey", value = "com.alviren.mclaren.config.providePolicyKey")
val _KSP_KotlinString_Q_ComAlvirenMclarenDataToolkitVideoDiBrightcovePolicyKey: Unit = Unit

/**
 * No inputs; build info values come without ConfigRepository, unlike the String settings around
 * them.
 */
@MetaDefinition(binds = ["kotlin.String"], moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule", qualifier = "com.alviren.mclaren.domain.appupdate.di.AppVersionString", value = "com.alviren.mclaren.build.provideAppVersionString")
val _KSP_KotlinString_Q_ComAlvirenMclarenDomainAppupdateDiAppVersionString: Unit = Unit

/**
 * provideEvratoStaticHost is bound under the EvratoHost qualifier, and the project id entry below
 * under EvratoProject.
 */
@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.evrato.api.di.EvratoHost", value = "com.alviren.mclaren.config.provideEvratoStaticHost")
val _KSP_KotlinString_Q_ComAlvirenMclarenEvratoApiDiEvratoHost: Unit = Unit

@MetaDefinition(binds = ["kotlin.String"], dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"], moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule", qualifier = "com.alviren.mclaren.evrato.api.di.EvratoProject", value = "com.alviren.mclaren.config.provideEvratoProjectId")
val _KSP_KotlinString_Q_ComAlvirenMclarenEvratoApiDiEvratoProject: Unit = Unit

/**
 * Flow is recorded as a raw type, so AnalyticsConsentFlow is what separates this consent stream
 * from any other Flow. It is built from ConsentDataSource.
 */
@MetaDefinition(binds = ["kotlinx.coroutines.flow.Flow"], dependencies = ["consentDataSource:com.alviren.mclaren.consent.api.ConsentDataSource"], moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", qualifier = "com.alviren.mclaren.domain.analytics.di.AnalyticsConsentFlow", value = "com.alviren.mclaren.analytics.provideAnalyticsConsentFlow")
val _KSP_KotlinxCoroutinesFlowFlow_Q_ComAlvirenMclarenDomainAnalyticsDiAnalyticsConsentFlow: Unit = Unit

/**
 * The class is bound as okhttp3.Interceptor and needs Context. It sorts last because its flattened
 * name begins with Okhttp3.
 */
@MetaDefinition(binds = ["okhttp3.Interceptor"], dependencies = ["context:android.content.Context"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.di.ChuckerInterceptorProvider")
val _KSP_Okhttp3Interceptor: Unit = Unit
