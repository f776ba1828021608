/*
 * Records the feed network module's definitions, one annotated property per definition. Each
 * annotation names the class or provide function that builds an instance, the types it binds, an
 * optional qualifier, and its dependencies as "parameter:type" strings. Entries link through these
 * types: the OkHttp provider takes the qualified interceptor dependency and feeds both Ktor client
 * providers, and the repositories draw on providers and the cache bound here. Each property is
 * named "_KSP_" plus the bound type with dots dropped and segments capitalised. A qualifier
 * appends "_Q_" and the qualifier name in the same form.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The property reads as Unit and exists only to carry the annotation. Every entry in this file
 * shares the tag "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", so they all belong
 * to one module. The cache dependency of the activity repository resolves to this FeedCache
 * binding.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.cache.InMemoryFeedCache", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", binds = ["com.alviren.mclaren.data.apis.feed.cache.FeedCache"])
public val `_KSP_ComAlvirenMclarenDataApisFeedCacheFeedCache`: Unit get() = Unit

/**
 * The property is named after the bound ActivityItemMapper, not MembershipHeroCardMapper, which
 * builds it, so consumers ask for ActivityItemMapper. Each dependency string joins a parameter
 * name and a type with a colon: "imageMapper:com.alviren.mclaren.data.common.mapper.ImageMapper"
 * is parameter imageMapper of type ImageMapper.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.mapper.cards.MembershipHeroCardMapper", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["imageMapper:com.alviren.mclaren.data.common.mapper.ImageMapper", "tierMapper:com.alviren.mclaren.data.common.mapper.TierMapper", "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"], binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"])
public val `_KSP_ComAlvirenMclarenDataApisFeedMapperActivityItemMapper`: Unit get() = Unit

/**
 * OnboardingBenefitsProvider is exposed only as MembershipBenefitsProvider. That is the type the
 * onboarding repository entry below requests as benefitsProvider, so this binding meets that
 * dependency; the entry itself lists no dependencies.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.provider.OnboardingBenefitsProvider", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", binds = ["com.alviren.mclaren.data.apis.feed.provider.MembershipBenefitsProvider"])
public val `_KSP_ComAlvirenMclarenDataApisFeedProviderMembershipBenefitsProvider`: Unit get() = Unit

/**
 * RacingClubHeaderProvider, bound as MembershipHeaderProvider, fills the onboarding repository's
 * headerProvider. Changing the implementation means changing value while the bound type stays the
 * same, so the property name does not change.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.provider.RacingClubHeaderProvider", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", binds = ["com.alviren.mclaren.data.apis.feed.provider.MembershipHeaderProvider"])
public val `_KSP_ComAlvirenMclarenDataApisFeedProviderMembershipHeaderProvider`: Unit get() = Unit

/**
 * A data-layer class binds the domain FeedConfigurationProvider interface and depends only on
 * ApiConfig, the same unqualified type that both Ktor client providers below request.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.provider.FeedConfigurationProviderImpl", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig"], binds = ["com.alviren.mclaren.domain.feed.provider.FeedConfigurationProvider"])
public val `_KSP_ComAlvirenMclarenDomainFeedProviderFeedConfigurationProvider`: Unit get() = Unit

/**
 * Its cache entry is met by the FeedCache binding above. The applicationScope entry shows the
 * qualifier form: kotlinx.coroutines.CoroutineScope plus "_Q_ComAlvirenMclarenDiApplicationScope",
 * so only a CoroutineScope registered under that qualifier matches it.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.repository.ActivityFeedRepositoryImpl", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["remote:com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource", "activityMapper:com.alviren.mclaren.data.apis.feed.mapper.ActivityDtoMapper", "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper", "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase", "cache:com.alviren.mclaren.data.apis.feed.cache.FeedCache", "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json", "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"], binds = ["com.alviren.mclaren.domain.feed.repository.ActivityRepository"])
public val `_KSP_ComAlvirenMclarenDomainFeedRepositoryActivityRepository`: Unit get() = Unit

/**
 * Takes a ClubRemoteDataSource rather than the activity feed source. It shares the
 * AllActivitiesDtoMapper, Logger, unqualified Json and UserProfileFlowUseCase types with the other
 * feed repositories.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.repository.ClubRepositoryImpl", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["remote:com.alviren.mclaren.data.apis.feed.remote.ClubRemoteDataSource", "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper", "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json", "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"], binds = ["com.alviren.mclaren.domain.feed.repository.ClubRepository"])
public val `_KSP_ComAlvirenMclarenDomainFeedRepositoryClubRepository`: Unit get() = Unit

/**
 * Requests the same ActivityFeedRemoteDataSource type as the activity repository. Unlike that
 * repository, it takes no ActivityDtoMapper, no cache and no application scope.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.repository.DynamicPageRepositoryImpl", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["remote:com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource", "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper", "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase", "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json"], binds = ["com.alviren.mclaren.domain.feed.repository.DynamicPageRepository"])
public val `_KSP_ComAlvirenMclarenDomainFeedRepositoryDynamicPageRepository`: Unit get() = Unit

/**
 * The header and benefits providers are met by the two provider bindings above. The three mappers
 * come from the mapper.membership package, and storage comes from the storage package. Unlike the
 * other repositories here, it lists no remote data source, Logger or Json.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.repository.OnboardingRepositoryImpl", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["headerProvider:com.alviren.mclaren.data.apis.feed.provider.MembershipHeaderProvider", "benefitsProvider:com.alviren.mclaren.data.apis.feed.provider.MembershipBenefitsProvider", "imageCarouselProvider:com.alviren.mclaren.data.apis.feed.provider.OnboardingImageCarouselProvider", "headerMapper:com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipHeroMapper", "benefitsMapper:com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipBenefitsMapper", "imageCarouselMapper:com.alviren.mclaren.data.apis.feed.mapper.membership.OnboardingImageCarouselMapper", "onboardingStepsStorage:com.alviren.mclaren.data.apis.feed.storage.OnboardingStepsStorage"], binds = ["com.alviren.mclaren.domain.feed.repository.OnboardingRepository"])
public val `_KSP_ComAlvirenMclarenDomainFeedRepositoryOnboardingRepository`: Unit get() = Unit

/**
 * Same five-entry shape as the dynamic page repository, with a RacingRemoteDataSource. The last
 * four entries match that one in name, type and order.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.repository.RacingRepositoryImpl", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["remote:com.alviren.mclaren.data.apis.feed.remote.RacingRemoteDataSource", "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper", "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase", "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json"], binds = ["com.alviren.mclaren.domain.feed.repository.RacingRepository"])
public val `_KSP_ComAlvirenMclarenDomainFeedRepositoryRacingRepository`: Unit get() = Unit

/**
 * Binds an interface in the domain zalbetec package rather than domain feed, yet carries this
 * module's tag. It lists mapper and sessionMapper from mapper.zalbetec after remote and ahead of
 * the shared feed dependencies.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.repository.ZalbeTecRepositoryImpl", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["remote:com.alviren.mclaren.data.apis.feed.remote.ZalbeTecRemoteDataSource", "mapper:com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecMapper", "sessionMapper:com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionMapper", "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper", "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase", "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json"], binds = ["com.alviren.mclaren.domain.zalbetec.repository.ZalbeTecRepository"])
public val `_KSP_ComAlvirenMclarenDomainZalbetecRepositoryZalbeTecRepository`: Unit get() = Unit

/**
 * Binds the same io.ktor.client.HttpClient type as the next entry, and only the
 * FeedAuthorizedHttpClient qualifier tells them apart, which also gives the distinct property
 * suffix. Beyond the plain client's dependencies it adds AuthTokenManager. apiToken and isDebug
 * are a String and a Boolean distinguished from others only by their qualifiers.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.di.provideAuthorizedHttpClient", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig", "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild", "apiToken:kotlin.String_Q_ComAlvirenMclarenDataApisFeedDiApiToken", "okHttpClient:okhttp3.OkHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient", "authTokenManager:com.alviren.mclaren.data.apis.auth.token.AuthTokenManager", "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json"], binds = ["io.ktor.client.HttpClient"], qualifier = "com.alviren.mclaren.data.apis.feed.di.FeedAuthorizedHttpClient")
public val `_KSP_IoKtorClientHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedAuthorizedHttpClient`: Unit get() = Unit

/**
 * Has the same dependencies as the entry above minus authTokenManager, in a different order:
 * apiToken before isDebug, and json before logger. Its okHttpClient entry requests the
 * FeedOkHttpClient qualifier, as the authorized client's does.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.di.provideFeedHttpClient", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig", "apiToken:kotlin.String_Q_ComAlvirenMclarenDataApisFeedDiApiToken", "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild", "okHttpClient:okhttp3.OkHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient", "json:kotlinx.serialization.json.Json", "logger:com.alviren.mclaren.domain.logger.Logger"], binds = ["io.ktor.client.HttpClient"], qualifier = "com.alviren.mclaren.data.apis.feed.di.FeedHttpClient")
public val `_KSP_IoKtorClientHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedHttpClient`: Unit get() = Unit

/**
 * Takes interceptorSet, typed okhttp3.Interceptor under the FeedOkHttpClient qualifier, and binds
 * OkHttpClient under that same qualifier, which both HttpClient entries above request. The
 * qualifier com.alviren.mclaren.data.apis.feed.di.FeedOkHttpClient becomes the suffix
 * _Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.feed.di.provideOkHttp", moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", dependencies = ["interceptorSet:okhttp3.Interceptor_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient"], binds = ["okhttp3.OkHttpClient"], qualifier = "com.alviren.mclaren.data.apis.feed.di.FeedOkHttpClient")
public val `_KSP_Okhttp3OkHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient`: Unit get() = Unit
