/*
 * Records one metadata entry per Koin dependency-injection definition, each giving the provider
 * function or class that builds it, the type it binds, the named and typed inputs it needs, the
 * module it belongs to and, where set, a qualifier. Each entry is a top-level Unit property whose
 * getter does nothing, so everything it records lives in its @MetaDefinition annotation. A
 * marker's name is _KSP_ plus the bound type flattened into one identifier, followed by _Q_ and
 * the flattened qualifier when one is set. Dependency strings use the same type_Q_qualifier form,
 * so a needed input can be matched to the entry that supplies it. Entries are sorted by marker
 * name, which spreads the seven module tags through the file.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Koin KSP metadata: each marker property carries the @MetaDefinition of one definition.

@MetaDefinition(
    value = "com.alviren.mclaren.systemservices.provideActivityManager",
    binds = ["android.app.ActivityManager"],
    dependencies = ["context:android.content.Context"],
    moduleTagId = "cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule",
)
/**
 * The getter returns Unit and does no work. The name joins android, app and ActivityManager with
 * the segments capitalised, the pattern every marker here follows.
 */
public val _KSP_AndroidAppActivityManager: Unit get() = Unit

/**
 * Same shape as the entry above: a single Context input named context, tagged with the
 * system-services module.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.systemservices.provideNotificationManager",
    binds = ["android.app.NotificationManager"],
    dependencies = ["context:android.content.Context"],
    moduleTagId = "cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule",
)
public val _KSP_AndroidAppNotificationManager: Unit get() = Unit

/**
 * The last of three platform service entries in the system-services module, each needing only the
 * Context.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.systemservices.provideConnectivityManager",
    binds = ["android.net.ConnectivityManager"],
    dependencies = ["context:android.content.Context"],
    moduleTagId = "cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule",
)
public val _KSP_AndroidNetConnectivityManager: Unit get() = Unit

/**
 * Here value names a class rather than a provider function. Its applicationScope input carries the
 * _Q_ suffix, so the CoroutineScope it asks for is the one under the ApplicationScope qualifier.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.auth.AuthRefreshLifecycleObserver",
    binds = ["androidx.lifecycle.DefaultLifecycleObserver"],
    dependencies = ["refreshSessionUseCase:com.alviren.mclaren.domain.auth.usecase.RefreshSessionUseCase", "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
/**
 * The marker takes the bound interface DefaultLifecycleObserver, not the implementing class. A
 * second unqualified definition binding that interface in this file would repeat this property
 * name and fail to compile.
 */
public val _KSP_AndroidxLifecycleDefaultLifecycleObserver: Unit get() = Unit

/**
 * This crosses modules. The Coil-module entry needs the ActivityManager described by
 * _KSP_AndroidAppActivityManager, as well as the Context.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.coil.provideImageLoader",
    binds = ["coil3.ImageLoader"],
    dependencies = ["context:android.content.Context", "activityManager:android.app.ActivityManager"],
    moduleTagId = "4b5ape:ComAlvirenMclarenCoilCoilModule",
)
public val _KSP_Coil3ImageLoader: Unit get() = Unit

/**
 * Binds the nested type ImageRequest.Builder. The nesting leaves no separator in the marker, which
 * ends in ImageRequestBuilder.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.coil.provideImageRequestBuilder",
    binds = ["coil3.request.ImageRequest.Builder"],
    dependencies = ["context:android.content.Context"],
    moduleTagId = "4b5ape:ComAlvirenMclarenCoilCoilModule",
)
public val _KSP_Coil3RequestImageRequestBuilder: Unit get() = Unit

/**
 * The first of 26 config-module entries whose only input is a parameter named repository of type
 * ConfigRepository. Each of them depends on the ConfigRepositoryImpl entry further down being
 * resolvable.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAppLinkScheme",
    binds = ["com.alviren.mclaren.application.AppDeepLinkScheme"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenApplicationAppDeepLinkScheme: Unit get() = Unit

/**
 * This and the next six entries bind separate wrapper types from one di package instead of a
 * shared built-in type. That gives each its own marker name without needing a qualifier.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachAppId",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachAppId"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachAppId: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachAuthorizationToken",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachAuthorizationToken"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachAuthorizationToken: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachAutomaticSessionTracking",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachAutomaticSessionTracking"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachAutomaticSessionTracking: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachBaseUrl",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachBaseUrl"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachBaseUrl: Unit get() = Unit

/**
 * Unlike its neighbours this entry has no inputs, and the annotation leaves out the dependencies
 * field rather than passing an empty array.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachNotificationConfig",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachNotificationConfig"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachNotificationConfig: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachProjectToken",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachProjectToken"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachProjectToken: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachPushSelfCheck",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachPushSelfCheck"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenBloomreachApiDiBloomreachPushSelfCheck: Unit get() = Unit

/**
 * Root of the config chain. ConfigRepositoryImpl binds the ConfigRepository interface that the 26
 * repository-based entries need, and it needs an EnvironmentFetcher, a ConfigDecoder and a Logger
 * itself.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.ConfigRepositoryImpl",
    binds = ["com.alviren.mclaren.config.ConfigRepository"],
    dependencies = ["environmentFetcher:com.alviren.mclaren.config.EnvironmentFetcher", "configDecoder:com.alviren.mclaren.config.ConfigDecoder", "logger:com.alviren.mclaren.domain.logger.Logger"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenConfigConfigRepository: Unit get() = Unit

/**
 * ReleaseEnvironmentFetcher is the entry here that binds EnvironmentFetcher, matching the
 * environmentFetcher input above, and it needs no inputs. Only the interface name reaches the
 * marker.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.environment.ReleaseEnvironmentFetcher",
    binds = ["com.alviren.mclaren.config.EnvironmentFetcher"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenConfigEnvironmentFetcher: Unit get() = Unit

/**
 * Two config values from the consent package's di types, both read through the repository.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideOneTrustAppId",
    binds = ["com.alviren.mclaren.consent.api.di.OneTrustAppId"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenConsentApiDiOneTrustAppId: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideOneTrustCdnLocation",
    binds = ["com.alviren.mclaren.consent.api.di.OneTrustCdnLocation"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenConsentApiDiOneTrustCdnLocation: Unit get() = Unit

/**
 * The first of the three inputs that the BaseAnalytics-qualified entry below gathers. It needs
 * only the Context.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.analytics.provideFirebaseAnalyticsDispatcher",
    binds = ["com.alviren.mclaren.data.firebaseanalytics.FirebaseAnalyticsDispatcher"],
    dependencies = ["context:android.content.Context"],
    moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule",
)
public val _KSP_ComAlvirenMclarenDataFirebaseanalyticsFirebaseAnalyticsDispatcher: Unit get() = Unit

/**
 * Feeds the logStore input of the next entry. The local analytics path runs from TimeProvider to
 * InMemoryAnalyticsLog to LocalAnalyticsDispatcher.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.analytics.provideInMemoryAnalyticsLog",
    binds = ["com.alviren.mclaren.data.localanalytics.InMemoryAnalyticsLog"],
    dependencies = ["timeProvider:com.alviren.maclaren.domain.datetime.TimeProvider"],
    moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule",
)
public val _KSP_ComAlvirenMclarenDataLocalanalyticsInMemoryAnalyticsLog: Unit get() = Unit

/**
 * Needs both the Logger, supplied by the NoOpLog entry, and the in-memory log above. This makes it
 * the deepest point of the analytics chain.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.analytics.provideLocalAnalyticsDispatcher",
    binds = ["com.alviren.mclaren.data.localanalytics.LocalAnalyticsDispatcher"],
    dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger", "logStore:com.alviren.mclaren.data.localanalytics.InMemoryAnalyticsLog"],
    moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule",
)
public val _KSP_ComAlvirenMclarenDataLocalanalyticsLocalAnalyticsDispatcher: Unit get() = Unit

/**
 * ApiConfig comes from the config module even though its type lives in a data toolkit package. Its
 * only input is the repository.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideApiConfig",
    binds = ["com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenDataToolkitApiconfigApiConfig: Unit get() = Unit

/**
 * The unqualified Analytics entry wraps the qualified one. Its one input names Analytics_Q_
 * followed by the BaseAnalytics qualifier, which is exactly the marker suffix of the next entry.
 * That lets both bind Analytics without their marker names clashing.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.analytics.provideAnalytics",
    binds = ["com.alviren.mclaren.domain.analytics.Analytics"],
    dependencies = ["baseAnalytics:com.alviren.mclaren.domain.analytics.Analytics_Q_ComAlvirenMclarenDomainAnalyticsDiBaseAnalytics"],
    moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule",
)
public val _KSP_ComAlvirenMclarenDomainAnalyticsAnalytics: Unit get() = Unit

/**
 * Qualified with BaseAnalytics, this entry takes the local, Firebase and third dispatcher as
 * inputs. The qualifier field is what adds the _Q_ part of its marker name.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.analytics.provideBaseAnalytics",
    binds = ["com.alviren.mclaren.domain.analytics.Analytics"],
    dependencies = ["localAnalytics:com.alviren.mclaren.data.localanalytics.LocalAnalyticsDispatcher", "firebaseAnalytics:com.alviren.mclaren.data.firebaseanalytics.FirebaseAnalyticsDispatcher", "bloomreachAnalytics:com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics"],
    moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule",
    qualifier = "com.alviren.mclaren.domain.analytics.di.BaseAnalytics",
)
public val _KSP_ComAlvirenMclarenDomainAnalyticsAnalytics_Q_ComAlvirenMclarenDomainAnalyticsDiBaseAnalytics: Unit get() = Unit

/**
 * Tagged with the config module although its class sits in a connectivity package, so moduleTagId
 * records the owning module, not the package of value. It needs the Context and a
 * ConnectivityStatusProvider.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.connectivity.NetworkConnectivityObserver",
    binds = ["com.alviren.mclaren.domain.connectivity.ConnectivityObserver"],
    dependencies = ["context:android.content.Context", "statusProvider:com.alviren.mclaren.connectivity.ConnectivityStatusProvider"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenDomainConnectivityConnectivityObserver: Unit get() = Unit

/**
 * Has no inputs. The class AppLifecycleObserver differs from the bound LifecycleObserver, and only
 * the bound type shapes the marker.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.lifecycle.AppLifecycleObserver",
    binds = ["com.alviren.mclaren.domain.lifecycle.LifecycleObserver"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenDomainLifecycleLifecycleObserver: Unit get() = Unit

/**
 * NoOpLog is the only entry here binding Logger. It satisfies the logger input of
 * ConfigRepositoryImpl, LocalAnalyticsDispatcher and JsonApiInitializer.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.logging.NoOpLog",
    binds = ["com.alviren.mclaren.domain.logger.Logger"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenDomainLoggerLogger: Unit get() = Unit

/**
 * The shop and web entries bind dedicated model types for base URLs, basic-auth credentials and
 * query parameters. provideShopEnvUrl binds ShopBaseUrl, so function name and bound type need not
 * match.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideShopEnvUrl",
    binds = ["com.alviren.mclaren.domain.shop.model.ShopBaseUrl"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenDomainShopModelShopBaseUrl: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideShopBasicAuthCredentials",
    binds = ["com.alviren.mclaren.domain.shop.model.ShopBasicAuthCredentials"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenDomainShopModelShopBasicAuthCredentials: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideShopQueryParams",
    binds = ["com.alviren.mclaren.domain.shop.model.ShopQueryParams"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenDomainShopModelShopQueryParams: Unit get() = Unit

/**
 * Likewise provideWebEnvUrl binds WebAppBaseUrl. Search by bound type, not by function name.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideWebEnvUrl",
    binds = ["com.alviren.mclaren.domain.web.model.WebAppBaseUrl"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenDomainWebModelWebAppBaseUrl: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideWebAppBasicAuthCredentials",
    binds = ["com.alviren.mclaren.domain.web.model.WebAppBasicAuthCredentials"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenDomainWebModelWebAppBasicAuthCredentials: Unit get() = Unit

/**
 * Built with no inputs at all in the system-services module.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.systemservices.provideCurrentActivityProvider",
    binds = ["com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider"],
    moduleTagId = "cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule",
)
public val _KSP_ComAlvirenMclarenLifecycleProviderCurrentActivityProvider: Unit get() = Unit

/**
 * JsonApiInitializer is recorded under the startup type SelfInitializing and needs only the
 * logger. Like other classes from outside the config package, it carries the config module tag.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.jsonapi.JsonApiInitializer",
    binds = ["com.alviren.mclaren.startup.SelfInitializing"],
    dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
public val _KSP_ComAlvirenMclarenStartupSelfInitializing: Unit get() = Unit

/**
 * Binds plain kotlin.Boolean with no qualifier and, like the image loader, uses the
 * ActivityManager. The debug flag below also binds Boolean, so only its qualifier gives it a
 * distinct marker.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.device.provideIsLowRamDevice",
    binds = ["kotlin.Boolean"],
    dependencies = ["activityManager:android.app.ActivityManager"],
    moduleTagId = "dwehwg:ComAlvirenMclarenDeviceDeviceInfoModule",
)
public val _KSP_KotlinBoolean: Unit get() = Unit

/**
 * The four build-info entries (debug flag, version code, environment name, version string) bind
 * built-in types and have no inputs. The qualifier is the only thing separating each from other
 * Boolean, Int or String bindings.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.build.provideIsDebug",
    binds = ["kotlin.Boolean"],
    moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule",
    qualifier = "com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild",
)
public val _KSP_KotlinBoolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild: Unit get() = Unit

/**
 * Binds the raw kotlin.collections.List with no element type and no qualifier. Another unqualified
 * List definition could not be added here without repeating this marker name.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.di.provideInterceptors",
    binds = ["kotlin.collections.List"],
    dependencies = ["chuckerInterceptor:com.alviren.mclaren.di.ChuckerInterceptorProvider"],
    moduleTagId = "6tbljv:ComAlvirenMclarenDiInterceptorsModule",
)
public val _KSP_KotlinCollectionsList: Unit get() = Unit

/**
 * The version code and the version string further down share the appupdate di package for their
 * qualifiers. Only the bound type, Int or String, differs.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.build.provideAppVersionCode",
    binds = ["kotlin.Int"],
    moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule",
    qualifier = "com.alviren.mclaren.domain.appupdate.di.AppVersionCode",
)
public val _KSP_KotlinInt_Q_ComAlvirenMclarenDomainAppupdateDiAppVersionCode: Unit get() = Unit

/**
 * The first of thirteen String entries. Two come from build info and eleven from config, and all
 * are told apart only by qualifier.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.build.provideBuildConfigEnvironment",
    binds = ["kotlin.String"],
    moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule",
    qualifier = "com.alviren.mclaren.build.BuildConfigEnvironment",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenBuildBuildConfigEnvironment: Unit get() = Unit

/**
 * Config strings take their qualifier from the package of the API that consumes them (article,
 * auth, feed, video). Marker order therefore follows those qualifier paths, not the function
 * names.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideArticleApiToken",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.data.apis.article.di.ArticleApiToken",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisArticleDiArticleApiToken: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideArticleBaseUrl",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.data.apis.article.di.ArticleBaseUrl",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisArticleDiArticleBaseUrl: Unit get() = Unit

/**
 * The four auth strings (audience, client id, domain, scheme) share one auth di package and differ
 * only in the last qualifier segment.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAuth0Audience",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0Audience",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisAuthDiAuth0Audience: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAuth0ClientId",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0ClientId",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisAuthDiAuth0ClientId: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAuth0Domain",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0Domain",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisAuthDiAuth0Domain: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAuth0Scheme",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0Scheme",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisAuthDiAuth0Scheme: Unit get() = Unit

/**
 * provideApiToken sits under the feed package's ApiToken qualifier. The bare function name does
 * not say which API it serves, so match it by qualifier.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideApiToken",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.data.apis.feed.di.ApiToken",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenDataApisFeedDiApiToken: Unit get() = Unit

/**
 * provideAccountId and providePolicyKey are distinguished only by their video-package qualifiers.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAccountId",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.data.toolkit.video.di.BrightcoveAccountId",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenDataToolkitVideoDiBrightcoveAccountId: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.providePolicyKey",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.data.toolkit.video.di.BrightcovePolicyKey",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenDataToolkitVideoDiBrightcovePolicyKey: Unit get() = Unit

/**
 * Sorted among the config strings by its qualifier path, domain.appupdate. This is the build-info
 * version string, with no inputs.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.build.provideAppVersionString",
    binds = ["kotlin.String"],
    moduleTagId = "cegi5c:ComAlvirenMclarenBuildBuildInfoModule",
    qualifier = "com.alviren.mclaren.domain.appupdate.di.AppVersionString",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenDomainAppupdateDiAppVersionString: Unit get() = Unit

/**
 * In both of these entries the function name and the qualifier name differ: a static-host function
 * under a host qualifier, and a project-id function under a project qualifier.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideEvratoStaticHost",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.evrato.api.di.EvratoHost",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenEvratoApiDiEvratoHost: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideEvratoProjectId",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    qualifier = "com.alviren.mclaren.evrato.api.di.EvratoProject",
)
public val _KSP_KotlinString_Q_ComAlvirenMclarenEvratoApiDiEvratoProject: Unit get() = Unit

/**
 * Binds Flow with no element type, so the AnalyticsConsentFlow qualifier is what identifies it.
 * Its single input is a ConsentDataSource.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.analytics.provideAnalyticsConsentFlow",
    binds = ["kotlinx.coroutines.flow.Flow"],
    dependencies = ["consentDataSource:com.alviren.mclaren.consent.api.ConsentDataSource"],
    moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule",
    qualifier = "com.alviren.mclaren.domain.analytics.di.AnalyticsConsentFlow",
)
public val _KSP_KotlinxCoroutinesFlowFlow_Q_ComAlvirenMclarenDomainAnalyticsDiAnalyticsConsentFlow: Unit get() = Unit

/**
 * The interceptor provider class is recorded as an OkHttp Interceptor in the config module, and
 * its only input is the Context.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.di.ChuckerInterceptorProvider",
    binds = ["okhttp3.Interceptor"],
    dependencies = ["context:android.content.Context"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
)
/**
 * The last marker in sort order, since the flattened okhttp3 package sorts after every kotlin and
 * com entry.
 */
public val _KSP_Okhttp3Interceptor: Unit get() = Unit
