/*
 * Records, for Koin's annotation processing, the definitions of one dependency-injection module as
 * annotations on empty properties. Each @MetaDefinition gives the function or class that builds an
 * object (value), the module it belongs to (moduleTagId, the same on every entry here), the
 * parameters it needs as name:type pairs (dependencies) and the types it is registered under
 * (binds). Read together, the entries form chains: Storage and Auth0 feed
 * SecureCredentialsManager, which feeds the data source and the token manager, and these lead on
 * to AuthRepository, AuthService and the profile HTTP client.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Koin compile-time metadata for the definitions of the auth module.
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.di.provideAuth0",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["clientId:kotlin.String_Q_ComAlvirenMclarenDataApisAuthDiAuth0ClientId", "domain:kotlin.String_Q_ComAlvirenMclarenDataApisAuthDiAuth0Domain"],
    binds = ["com.auth0.android.Auth0"]
)
/**
 * The getter returns Unit and does nothing, so the property only carries the annotation. Its name
 * is the bound type with each dotted segment capitalized and joined, so com.auth0.android.Auth0
 * becomes ComAuth0AndroidAuth0. In the dependencies, a _Q_ suffix names a qualifier, which tells
 * the two String parameters clientId and domain apart.
 */
val `_KSP_ComAuth0AndroidAuth0`: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.di.provideLocalAuthenticationOptions",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["context:android.content.Context"],
    binds = ["com.auth0.android.authentication.storage.LocalAuthenticationOptions"]
)
val `_KSP_ComAuth0AndroidAuthenticationStorageLocalAuthenticationOptions`: Unit get() = Unit

/**
 * This entry depends on the Auth0 and Storage entries in this file, and it is in turn a dependency
 * of the data source and token manager entries.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.di.provideSecureCredentialsManager",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["context:android.content.Context", "auth0:com.auth0.android.Auth0", "storage:com.auth0.android.authentication.storage.Storage"],
    binds = ["com.auth0.android.authentication.storage.SecureCredentialsManager"]
)
val `_KSP_ComAuth0AndroidAuthenticationStorageSecureCredentialsManager`: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.di.provideStorage",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["context:android.content.Context"],
    binds = ["com.auth0.android.authentication.storage.Storage"]
)
val `_KSP_ComAuth0AndroidAuthenticationStorageStorage`: Unit get() = Unit

/**
 * Besides Auth0 and the credentials manager, this takes qualified scheme and audience Strings and
 * a HasResettablePasswordUpdater, which the HasResettablePasswordRepositoryImpl entries further
 * down supply.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.datasource.Auth0DataSourceImpl",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["auth0:com.auth0.android.Auth0", "credentialsManager:com.auth0.android.authentication.storage.SecureCredentialsManager", "activityProvider:com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider", "logger:com.alviren.mclaren.domain.logger.Logger", "scheme:kotlin.String_Q_ComAlvirenMclarenDataApisAuthDiAuth0Scheme", "audience:kotlin.String_Q_ComAlvirenMclarenDataApisAuthDiAuth0Audience", "auth0ClaimExtractor:com.alviren.mclaren.data.apis.auth.helper.Auth0ClaimExtractor", "userHasResettablePasswordUpdater:com.alviren.mclaren.data.apis.auth.usecase.HasResettablePasswordUpdater"],
    binds = ["com.alviren.mclaren.data.apis.auth.datasource.AuthDataSource"]
)
val `_KSP_ComAlvirenMclarenDataApisAuthDatasourceAuthDataSource`: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.repository.UserProfileRepositoryImpl",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["remote:com.alviren.mclaren.data.apis.auth.datasource.UserProfileDataSource", "mapper:com.alviren.mclaren.data.apis.auth.mapper.UserProfileMapper", "logger:com.alviren.mclaren.domain.logger.Logger"],
    binds = ["com.alviren.mclaren.data.apis.auth.repository.UserProfileRepository"]
)
val `_KSP_ComAlvirenMclarenDataApisAuthRepositoryUserProfileRepository`: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.token.AuthTokenManagerImpl",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["credentialsManager:com.auth0.android.authentication.storage.SecureCredentialsManager", "logger:com.alviren.mclaren.domain.logger.Logger"],
    binds = ["com.alviren.mclaren.data.apis.auth.token.AuthTokenManager"]
)
val `_KSP_ComAlvirenMclarenDataApisAuthTokenAuthTokenManager`: Unit get() = Unit

/**
 * A class bound to two types gets one entry per type. This entry and a later one carry identical
 * arguments and differ only in the property name, which here comes from
 * HasResettablePasswordUpdater. There is no dependencies field, so the class takes no injected
 * parameters.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.repository.HasResettablePasswordRepositoryImpl",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    binds = ["com.alviren.mclaren.domain.user.usecase.HasResettablePasswordUseCase", "com.alviren.mclaren.data.apis.auth.usecase.HasResettablePasswordUpdater"]
)
val `_KSP_ComAlvirenMclarenDataApisAuthUsecaseHasResettablePasswordUpdater`: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.repository.AuthRepositoryImpl",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["authDataSource:com.alviren.mclaren.data.apis.auth.datasource.AuthDataSource", "logger:com.alviren.mclaren.domain.logger.Logger"],
    binds = ["com.alviren.mclaren.domain.auth.repository.AuthRepository"]
)
val `_KSP_ComAlvirenMclarenDomainAuthRepositoryAuthRepository`: Unit get() = Unit

/**
 * AuthService builds on AuthRepository and on the profile repository and use case, and
 * UserProfileFlowUseCaseImpl below depends on it in turn.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.session.AuthServiceImpl",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["authRepository:com.alviren.mclaren.domain.auth.repository.AuthRepository", "userProfileRepository:com.alviren.mclaren.data.apis.auth.repository.UserProfileRepository", "userProfileUseCase:com.alviren.mclaren.data.apis.auth.usecase.GetUserProfileUseCase", "consentAwareAnalytics:com.alviren.mclaren.domain.analytics.AnalyticsDispatcher", "timeProvider:com.alviren.maclaren.domain.datetime.TimeProvider", "logger:com.alviren.mclaren.domain.logger.Logger"],
    binds = ["com.alviren.mclaren.domain.auth.session.AuthService"]
)
val `_KSP_ComAlvirenMclarenDomainAuthSessionAuthService`: Unit get() = Unit

/**
 * This is the twin of the earlier entry, and its property name follows the other bound type,
 * HasResettablePasswordUseCase.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.repository.HasResettablePasswordRepositoryImpl",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    binds = ["com.alviren.mclaren.domain.user.usecase.HasResettablePasswordUseCase", "com.alviren.mclaren.data.apis.auth.usecase.HasResettablePasswordUpdater"]
)
val `_KSP_ComAlvirenMclarenDomainUserUsecaseHasResettablePasswordUseCase`: Unit get() = Unit

/**
 * The parameter named repository is typed AuthService, so this use case is built from the session
 * service, not from AuthRepository.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.usecase.UserProfileFlowUseCaseImpl",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["repository:com.alviren.mclaren.domain.auth.session.AuthService"],
    binds = ["com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"]
)
val `_KSP_ComAlvirenMclarenDomainUserUsecaseUserProfileFlowUseCase`: Unit get() = Unit

/**
 * The qualifier registers this HttpClient as ProfileHttpClient, and the property name repeats it
 * after _Q_. Its okHttpClient dependency carries the ProfileOkHttpClient qualifier, which matches
 * the provideOkHttp entry below, so that client is the one injected.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.di.provideProfileHttpClient",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig", "apiToken:kotlin.String_Q_ComAlvirenMclarenDataApisFeedDiApiToken", "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild", "tokenManager:com.alviren.mclaren.data.apis.auth.token.AuthTokenManager", "okHttpClient:okhttp3.OkHttpClient_Q_ComAlvirenMclarenDataApisAuthDiProfileOkHttpClient", "json:kotlinx.serialization.json.Json", "logger:com.alviren.mclaren.domain.logger.Logger"],
    binds = ["io.ktor.client.HttpClient"],
    qualifier = "com.alviren.mclaren.data.apis.auth.di.ProfileHttpClient"
)
val `_KSP_IoKtorClientHttpClient_Q_ComAlvirenMclarenDataApisAuthDiProfileHttpClient`: Unit get() = Unit

/**
 * The Interceptor this needs carries the same ProfileOkHttpClient qualifier as the client it
 * produces, so only interceptors registered under that qualifier are resolved for it.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.auth.di.provideOkHttp",
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    dependencies = ["interceptorSet:okhttp3.Interceptor_Q_ComAlvirenMclarenDataApisAuthDiProfileOkHttpClient"],
    binds = ["okhttp3.OkHttpClient"],
    qualifier = "com.alviren.mclaren.data.apis.auth.di.ProfileOkHttpClient"
)
val `_KSP_Okhttp3OkHttpClient_Q_ComAlvirenMclarenDataApisAuthDiProfileOkHttpClient`: Unit get() = Unit
