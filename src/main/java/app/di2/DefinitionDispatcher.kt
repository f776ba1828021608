/*
 * Builds the article and authentication dependencies for Koin, one type per kind value, by pulling
 * each constructor argument from the scope and calling the constructor. Kinds 0 to 22 build the
 * article side: the repository, its remote source, the article and hero mappers, the content block
 * mappers and the node mappers. Kinds 23 onward build the sign-in side: the claim extractor, the
 * profile mapper, the Auth0 data source, the repositories and finally the auth service. Many cases
 * ask the scope for a type that another case builds, so one request can fan out through several
 * kinds. For example, resolving the article repository (7) needs the article mapper (3), which
 * needs the content mapper (9), which needs the block mapper registry (8), which needs a node
 * mapper registry such as the one kind 20 builds.
 */
package app.di2

import com.auth0.android.Auth0
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.alviren.maclaren.domain.datetime.TimeProvider
import com.alviren.mclaren.data.apis.article.mapper.ArticleHeroMapper
import com.alviren.mclaren.data.apis.article.mapper.ArticleHeroMediaGalleryMapper
import com.alviren.mclaren.data.apis.article.mapper.ArticleHeroWebExperienceMapper
import com.alviren.mclaren.data.apis.article.mapper.ArticleImageHeroMapper
import com.alviren.mclaren.data.apis.article.mapper.ArticleMapper
import com.alviren.mclaren.data.apis.article.mapper.ArticleVideoHeroMapper
import com.alviren.mclaren.data.apis.article.mapper.TextMarkMapperImpl
import com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapperRegistry
import com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.FaqBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.ImageBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.PromoBannerBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.QuoteBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.RaceWeekendSessionsCardBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.RichTextBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.SocialBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.TrackCardBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.VideoBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.WebExperienceBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.node.ContentNodeMapperRegistryImpl
import com.alviren.mclaren.data.apis.article.mapper.node.DocumentNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.HeadingNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.TextNodeMapper
import com.alviren.mclaren.data.apis.article.remote.ArticleRemoteDataSource
import com.alviren.mclaren.data.apis.article.repository.ArticleRepositoryImpl
import com.alviren.mclaren.data.apis.auth.datasource.Auth0DataSourceImpl
import com.alviren.mclaren.data.apis.auth.datasource.AuthDataSource
import com.alviren.mclaren.data.apis.auth.datasource.UserProfileDataSource
import com.alviren.mclaren.data.apis.auth.helper.Auth0ClaimExtractor
import com.alviren.mclaren.data.apis.auth.mapper.UserProfileMapper
import com.alviren.mclaren.data.apis.auth.repository.AuthRepositoryImpl
import com.alviren.mclaren.data.apis.auth.repository.HasResettablePasswordRepositoryImpl
import com.alviren.mclaren.data.apis.auth.repository.UserProfileRepository
import com.alviren.mclaren.data.apis.auth.repository.UserProfileRepositoryImpl
import com.alviren.mclaren.data.apis.auth.session.AuthServiceImpl
import com.alviren.mclaren.data.apis.auth.usecase.GetUserProfileUseCase
import com.alviren.mclaren.data.apis.auth.usecase.HasResettablePasswordUpdater
import com.alviren.mclaren.data.common.mapper.SessionTimesMapper
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender
import com.alviren.mclaren.data.validation.socials.validation.SocialPlatformResolver
import com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidator
import com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver
import com.alviren.mclaren.datetime.UiDateTimeFormatter
import com.alviren.mclaren.domain.analytics.AnalyticsDispatcher
import com.alviren.mclaren.domain.auth.repository.AuthRepository
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin definition body; kind selects which dependency is built from the scope.
class DefinitionDispatcher(val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each call resolves the arguments for the selected kind and runs its constructor once.
     * Whether the result is shared or rebuilt on later requests is decided by how the definition
     * is registered, not here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        // Kinds 0 to 28 each match their own branch. Every other value, such as 29 or -1, falls
        // into the else branch and builds the auth service, so a wrong kind yields an auth service
        // rather than an error.
        return when(kind) {
            0 -> {
                // A null qualifier and null parameters make Koin look up the default, unnamed
                // binding for the type. If no definition matches, Koin throws and this dispatch
                // fails with it.
                val contentBlockMapperRegistry = scope.get<ContentBlockMapperRegistry>(null, null)
                ArticleHeroMediaGalleryMapper(contentBlockMapperRegistry)
            }

            1 -> {
                val webExperiencePreloadRequestSender = scope.get<WebExperiencePreloadRequestSender>(null, null)
                ArticleHeroWebExperienceMapper(webExperiencePreloadRequestSender)
            }

            2 -> ArticleImageHeroMapper()
            3 -> {
                val contentMapper = scope.get<ContentMapper>(null, null)
                val articleHeroMapper = scope.get<ArticleHeroMapper>(null, null)
                val tierMapper = scope.get<TierMapper>(null, null)
                val uiDateTimeFormatter = scope.get<UiDateTimeFormatter>(null, null)
                // The string qualifier selects a named GenericFormatter binding rather than the
                // default one. Kind 13 asks for the same qualifier, so the article mapper and the
                // promo banner mapper resolve to the same named definition.
                val genericFormatter = scope.get<GenericFormatter>(StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"), null)
                val logger = scope.get<Logger>(null, null)
                ArticleMapper(contentMapper, articleHeroMapper, tierMapper, uiDateTimeFormatter, genericFormatter, logger)
            }

            4 -> ArticleVideoHeroMapper()
            5 -> TextMarkMapperImpl()
            6 -> {
                // The remote source uses the HttpClient registered under its own qualifier, not an
                // unnamed client, so a change to that named client affects only this data source.
                val httpClient = scope.get<HttpClient>(StringQualifier("com.alviren.mclaren.data.apis.article.di.ArticleHttpClient"), null)
                ArticleRemoteDataSource(httpClient)
            }

            7 -> {
                val articleRemoteDataSource = scope.get<ArticleRemoteDataSource>(null, null)
                val articleMapper = scope.get<ArticleMapper>(null, null)
                val logger = scope.get<Logger>(null, null)
                // The repository takes a Json instance from the scope alongside the remote source
                // and the mapper. Any Json configuration change made at its registration reaches
                // this repository too.
                val json = scope.get<Json>(null, null)
                ArticleRepositoryImpl(articleRemoteDataSource, articleMapper, logger, json)
            }

            8 -> {
                // getAll collects every definition bound to ContentBlockMapper in the scope,
                // whichever kind built it. If none are bound, the registry receives an empty list
                // rather than an error, so a block mapper that is built but not bound to that type
                // is absent from the registry.
                val contentBlockMappers = scope.getAll<ContentBlockMapper>()
                val contentNodeMapperRegistry = scope.get<ContentNodeMapperRegistry>(null, null)
                // The block registry also holds a node mapper registry, and kinds 0 and 9 consume
                // this block registry. A cycle back to either of them through these lookups would
                // recurse during resolution.
                ContentBlockMapperRegistry(contentBlockMappers, contentNodeMapperRegistry)
            }

            9 -> {
                val contentBlockMapperRegistryArg = scope.get<ContentBlockMapperRegistry>(null, null)
                ContentMapper(contentBlockMapperRegistryArg)
            }

            10 -> {
                val contentNodeMapperRegistry = scope.get<ContentNodeMapperRegistry>(null, null)
                FaqBlockMapper(contentNodeMapperRegistry)
            }

            // Like the FAQ, promo banner and track card mappers, the rich text mapper receives the
            // shared node mapper registry instead of building node mappers itself.
            11 -> {
                val contentNodeMapperRegistry2 = scope.get<ContentNodeMapperRegistry>(null, null)
                RichTextBlockMapper(contentNodeMapperRegistry2)
            }

            12 -> ImageBlockMapper()
            13 -> {
                val contentNodeMapperRegistry3 = scope.get<ContentNodeMapperRegistry>(null, null)
                val genericFormatter2 = scope.get<GenericFormatter>(StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"), null)
                PromoBannerBlockMapper(contentNodeMapperRegistry3, genericFormatter2)
            }

            14 -> QuoteBlockMapper()
            15 -> {
                val sessionTimesMapper = scope.get<SessionTimesMapper>(null, null)
                RaceWeekendSessionsCardBlockMapper(sessionTimesMapper)
            }

            16 -> {
                val socialPlatformResolver = scope.get<SocialPlatformResolver>(null, null)
                val socialUrlValidator = scope.get<SocialUrlValidator>(null, null)
                val twitterShortUrlResolver = scope.get<TwitterShortUrlResolver>(null, null)
                SocialBlockMapper(socialPlatformResolver, socialUrlValidator, twitterShortUrlResolver)
            }

            17 -> {
                val contentNodeMapperRegistry4 = scope.get<ContentNodeMapperRegistry>(null, null)
                TrackCardBlockMapper(contentNodeMapperRegistry4)
            }

            18 -> VideoBlockMapper()
            19 -> {
                val webExperiencePreloadRequestSender2 = scope.get<WebExperiencePreloadRequestSender>(null, null)
                WebExperienceBlockMapper(webExperiencePreloadRequestSender2)
            }

            20 -> {
                val textNodeMapper = scope.get<TextNodeMapper>(null, null)
                // The node registry implementation is built from the text node mapper alone. The
                // document and heading mappers (kinds 21 and 22) in turn ask for a
                // ContentNodeMapperRegistry, so they do not appear among its constructor arguments
                // here.
                ContentNodeMapperRegistryImpl(textNodeMapper)
            }

            21 -> {
                val contentNodeMapperRegistry5 = scope.get<ContentNodeMapperRegistry>(null, null)
                DocumentNodeMapper(contentNodeMapperRegistry5)
            }

            22 -> {
                val contentNodeMapperRegistry6 = scope.get<ContentNodeMapperRegistry>(null, null)
                HeadingNodeMapper(contentNodeMapperRegistry6)
            }

            23 -> {
                // Several String values are bound in the scope, and only the qualifier tells them
                // apart. This case reads the domain, and kind 25 reads the scheme and the
                // audience, so each must be registered under its exact qualifier string.
                val authDomain = scope.get<String>(StringQualifier("com.alviren.mclaren.data.apis.auth.di.Auth0Domain"), null)
                val json2 = scope.get<Json>(null, null)
                Auth0ClaimExtractor(authDomain, json2)
            }

            24 -> {
                val uiDateTimeFormatter2 = scope.get<UiDateTimeFormatter>(null, null)
                UserProfileMapper(uiDateTimeFormatter2)
            }

            25 -> {
                val auth02 = scope.get<Auth0>(null, null)
                val secureCredentialsManager = scope.get<SecureCredentialsManager>(null, null)
                val currentActivityProvider = scope.get<CurrentActivityProvider>(null, null)
                val logger2 = scope.get<Logger>(null, null)
                val authScheme = scope.get<String>(StringQualifier("com.alviren.mclaren.data.apis.auth.di.Auth0Scheme"), null)
                val authAudience = scope.get<String>(StringQualifier("com.alviren.mclaren.data.apis.auth.di.Auth0Audience"), null)
                val auth0ClaimExtractor = scope.get<Auth0ClaimExtractor>(null, null)
                val hasResettablePasswordUpdater = scope.get<HasResettablePasswordUpdater>(null, null)
                // Argument order must match the constructor: the domain-aware claim extractor from
                // kind 23 and the password updater come last, after the scheme and audience
                // strings. Swapping the two same-typed String arguments would still compile.
                Auth0DataSourceImpl(auth02, secureCredentialsManager, currentActivityProvider, logger2, authScheme, authAudience, auth0ClaimExtractor, hasResettablePasswordUpdater)
            }

            26 -> {
                val authDataSource = scope.get<AuthDataSource>(null, null)
                val logger3 = scope.get<Logger>(null, null)
                // The repository depends on the AuthDataSource interface, so it gets whatever
                // implementation is bound to that type, not necessarily the one built by kind 25.
                AuthRepositoryImpl(authDataSource, logger3)
            }

            // This repository needs nothing from the scope, so building it cannot fail on a
            // missing binding.
            27 -> HasResettablePasswordRepositoryImpl()
            28 -> {
                val userProfileDataSource = scope.get<UserProfileDataSource>(null, null)
                val userProfileMapper = scope.get<UserProfileMapper>(null, null)
                val logger4 = scope.get<Logger>(null, null)
                // The profile repository combines its data source with the mapper from kind 24,
                // which formats dates through UiDateTimeFormatter.
                UserProfileRepositoryImpl(userProfileDataSource, userProfileMapper, logger4)
            }

            else -> {
                // The else branch builds the auth service from six lookups. Among them are the
                // auth repository and the profile repository, both resolved through their
                // interfaces.
                val authRepository = scope.get<AuthRepository>(null, null)
                val userProfileRepository = scope.get<UserProfileRepository>(null, null)
                val getUserProfileUseCase = scope.get<GetUserProfileUseCase>(null, null)
                val analyticsDispatcher = scope.get<AnalyticsDispatcher>(null, null)
                val timeProvider = scope.get<TimeProvider>(null, null)
                val logger5 = scope.get<Logger>(null, null)
                // The service depends on repositories produced by the other auth kinds through the
                // scope. Resolving it therefore pulls in the data source, the claim extractor and
                // the mappers whenever their bindings are the ones shown above.
                AuthServiceImpl(authRepository, userProfileRepository, getUserProfileUseCase, analyticsDispatcher, timeProvider, logger5)
            }
        }
    }
}
