/*
 * Records each component of the feed network module as annotation metadata on an empty property
 * that just returns Unit. In each annotation, value names the implementation, binds lists the
 * types it can be resolved as, and moduleTagId is the same for every entry. The dependencies
 * entries are "parameter:Type" strings, and a _Q_ suffix gives the qualifier the type must carry.
 * Entries connect only through matching strings: both HttpClient entries need the OkHttpClient
 * qualified FeedOkHttpClient, which the provideOkHttp entry supplies under that qualifier. Each
 * property is named after one bound type plus any qualifier, so every name in the package is
 * distinct.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Marker properties: each annotation describes one Koin definition for the feed network module.

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.cache.InMemoryFeedCache",
    binds = ["com.alviren.mclaren.data.apis.feed.cache.FeedCache"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule"
)
/**
 * InMemoryFeedCache has no dependencies, and binding it to FeedCache is what matches the
 * cache:FeedCache parameter of ActivityFeedRepositoryImpl further down.
 */
public val `_KSP_ComAlvirenMclarenDataApisFeedCacheFeedCache`: Unit get() = Unit



/**
 * WebExperienceMapper is exposed only as ActivityItemMapper. Its preloadFlow parameter is typed as
 * WebExperiencePreloadRequestSender, which is one of the two interfaces the
 * WebExperiencePreloadBus entry binds.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.WebExperienceMapper",
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper",
        "preloadFlow:com.alviren.mclaren.data.apis.feed.preload.WebExperiencePreloadRequestSender"
    ]
)
public val `_KSP_ComAlvirenMclarenDataApisFeedMapperActivityItemMapper`: Unit get() = Unit



/**
 * WebExperiencePreloadBus is bound to both a data-layer sender and the domain
 * WebExperiencePreloadRequestFlow, so the sending side and the receiving side both resolve through
 * this one class.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.preload.WebExperiencePreloadBus",
    binds = [
        "com.alviren.mclaren.data.apis.feed.preload.WebExperiencePreloadRequestSender",
        "com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow"
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule"
)
public val `_KSP_ComAlvirenMclarenDataApisFeedPreloadWebExperiencePreloadRequestSender`: Unit get() = Unit



/**
 * Matches the benefitsProvider parameter of OnboardingRepositoryImpl, which asks for
 * MembershipBenefitsProvider rather than the concrete onboarding class.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.provider.OnboardingBenefitsProvider",
    binds = ["com.alviren.mclaren.data.apis.feed.provider.MembershipBenefitsProvider"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule"
)
public val `_KSP_ComAlvirenMclarenDataApisFeedProviderMembershipBenefitsProvider`: Unit get() = Unit



/**
 * Matches the headerProvider parameter of OnboardingRepositoryImpl, which is typed
 * MembershipHeaderProvider.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.provider.ContentBlockerHeaderProvider",
    binds = ["com.alviren.mclaren.data.apis.feed.provider.MembershipHeaderProvider"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule"
)
public val `_KSP_ComAlvirenMclarenDataApisFeedProviderMembershipHeaderProvider`: Unit get() = Unit



/**
 * Takes only an unqualified ApiConfig and is exposed under the domain FeedConfigurationProvider
 * type, not a data-layer one.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.provider.FeedConfigurationProviderImpl",
    binds = ["com.alviren.mclaren.domain.feed.provider.FeedConfigurationProvider"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig"
    ]
)
public val `_KSP_ComAlvirenMclarenDomainFeedProviderFeedConfigurationProvider`: Unit get() = Unit



/**
 * Has the longest dependency list here and is the only repository that takes cache or
 * applicationScope. applicationScope must be a CoroutineScope qualified ApplicationScope, so an
 * unqualified CoroutineScope would not satisfy it.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.repository.ActivityFeedRepositoryImpl",
    binds = ["com.alviren.mclaren.domain.feed.repository.ActivityRepository"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "remote:com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource",
        "activityMapper:com.alviren.mclaren.data.apis.feed.mapper.ActivityDtoMapper",
        "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
        "cache:com.alviren.mclaren.data.apis.feed.cache.FeedCache",
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "json:kotlinx.serialization.json.Json",
        "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"
    ]
)
public val `_KSP_ComAlvirenMclarenDomainFeedRepositoryActivityRepository`: Unit get() = Unit



/**
 * Club, DynamicPage and Racing repositories share allActivitiesDtoMapper, logger, json and
 * userProfileFlowUseCase, and differ mainly in their remote source.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.repository.ClubRepositoryImpl",
    binds = ["com.alviren.mclaren.domain.feed.repository.ClubRepository"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "remote:com.alviren.mclaren.data.apis.feed.remote.ClubRemoteDataSource",
        "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "json:kotlinx.serialization.json.Json",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"
    ]
)
public val `_KSP_ComAlvirenMclarenDomainFeedRepositoryClubRepository`: Unit get() = Unit



/**
 * Its remote parameter is ActivityFeedRemoteDataSource, the same type that
 * ActivityFeedRepositoryImpl uses, rather than a page-specific source.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.repository.DynamicPageRepositoryImpl",
    binds = ["com.alviren.mclaren.domain.feed.repository.DynamicPageRepository"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "remote:com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource",
        "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "json:kotlinx.serialization.json.Json"
    ]
)
public val `_KSP_ComAlvirenMclarenDomainFeedRepositoryDynamicPageRepository`: Unit get() = Unit



/**
 * Pairs each of three providers with a matching mapper (header, benefits, image carousel) and adds
 * step storage. Unlike every other repository in this module, it takes no logger or json.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.repository.OnboardingRepositoryImpl",
    binds = ["com.alviren.mclaren.domain.feed.repository.OnboardingRepository"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "headerProvider:com.alviren.mclaren.data.apis.feed.provider.MembershipHeaderProvider",
        "benefitsProvider:com.alviren.mclaren.data.apis.feed.provider.MembershipBenefitsProvider",
        "imageCarouselProvider:com.alviren.mclaren.data.apis.feed.provider.OnboardingImageCarouselProvider",
        "headerMapper:com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipHeroMapper",
        "benefitsMapper:com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipBenefitsMapper",
        "imageCarouselMapper:com.alviren.mclaren.data.apis.feed.mapper.membership.OnboardingImageCarouselMapper",
        "onboardingStepsStorage:com.alviren.mclaren.data.apis.feed.storage.OnboardingStepsStorage"
    ]
)
public val `_KSP_ComAlvirenMclarenDomainFeedRepositoryOnboardingRepository`: Unit get() = Unit



/**
 * Same shape as the club entry, with RacingRemoteDataSource as the remote source.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.repository.RacingRepositoryImpl",
    binds = ["com.alviren.mclaren.domain.feed.repository.RacingRepository"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "remote:com.alviren.mclaren.data.apis.feed.remote.RacingRemoteDataSource",
        "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "json:kotlinx.serialization.json.Json"
    ]
)
public val `_KSP_ComAlvirenMclarenDomainFeedRepositoryRacingRepository`: Unit get() = Unit



/**
 * Uses two zalbetec-specific mappers alongside the AllActivitiesDtoMapper that the other feed
 * repositories share.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.repository.ZalbeTecRepositoryImpl",
    binds = ["com.alviren.mclaren.domain.zalbetec.repository.ZalbeTecRepository"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "remote:com.alviren.mclaren.data.apis.feed.remote.ZalbeTecRemoteDataSource",
        "mapper:com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecMapper",
        "sessionMapper:com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionMapper",
        "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "json:kotlinx.serialization.json.Json"
    ]
)
/**
 * This entry is filed under the feed network module even though its bound type lives in the
 * zalbetec domain package.
 */
public val `_KSP_ComAlvirenMclarenDomainZalbetecRepositoryZalbeTecRepository`: Unit get() = Unit



/**
 * Value, binds and moduleTagId are identical to the earlier WebExperiencePreloadBus entry. Only
 * the property name differs, taken here from the WebExperiencePreloadRequestFlow bind, so each of
 * its two bound types has its own marker.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.preload.WebExperiencePreloadBus",
    binds = [
        "com.alviren.mclaren.data.apis.feed.preload.WebExperiencePreloadRequestSender",
        "com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow"
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule"
)
public val `_KSP_ComAlvirenMclarenDomainWeb_experienceWebExperiencePreloadRequestFlow`: Unit get() = Unit



/**
 * Takes the same inputs as the FeedHttpClient entry plus authTokenManager. Its
 * FeedAuthorizedHttpClient qualifier separates it from the other HttpClient, so a consumer gets
 * this client only by asking for that qualifier.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.di.provideAuthorizedHttpClient",
    binds = ["io.ktor.client.HttpClient"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig",
        "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild",
        "apiToken:kotlin.String_Q_ComAlvirenMclarenDataApisFeedDiApiToken",
        "okHttpClient:okhttp3.OkHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient",
        "authTokenManager:com.alviren.mclaren.data.apis.auth.token.AuthTokenManager",
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "json:kotlinx.serialization.json.Json"
    ],
    qualifier = "com.alviren.mclaren.data.apis.feed.di.FeedAuthorizedHttpClient"
)
public val `_KSP_IoKtorClientHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedAuthorizedHttpClient`: Unit get() = Unit



/**
 * Neither HttpClient in this module is unqualified, so a dependency on a bare HttpClient matches
 * neither entry.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.di.provideFeedHttpClient",
    binds = ["io.ktor.client.HttpClient"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig",
        "apiToken:kotlin.String_Q_ComAlvirenMclarenDataApisFeedDiApiToken",
        "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild",
        "okHttpClient:okhttp3.OkHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient",
        "json:kotlinx.serialization.json.Json",
        "logger:com.alviren.mclaren.domain.logger.Logger"
    ],
    qualifier = "com.alviren.mclaren.data.apis.feed.di.FeedHttpClient"
)
public val `_KSP_IoKtorClientHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedHttpClient`: Unit get() = Unit



/**
 * The FeedOkHttpClient qualifier is the one both HttpClient entries require. interceptorSet takes
 * only Interceptor definitions carrying that same qualifier.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.di.provideOkHttp",
    binds = ["okhttp3.OkHttpClient"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
        "interceptorSet:okhttp3.Interceptor_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient"
    ],
    qualifier = "com.alviren.mclaren.data.apis.feed.di.FeedOkHttpClient"
)
public val `_KSP_Okhttp3OkHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient`: Unit get() = Unit
