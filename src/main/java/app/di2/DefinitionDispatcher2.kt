/*
 * Builds one dependency object per call, for use as a Koin definition. The index fixed at
 * construction picks a branch of the when in invoke. That branch resolves the constructor
 * arguments from the given Koin scope and returns a new instance typed as Any. Because the class
 * is a function of Scope and ParametersHolder, one instance can be passed wherever a definition
 * lambda is expected. Every lookup happens when invoke runs, so each type a branch asks for must
 * already be bound in that scope at that moment, or Koin throws for the missing definition.
 */
package app.di2

import com.alviren.maclaren.domain.datetime.TimeProvider
import com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper
import com.alviren.mclaren.data.apis.feed.mapper.AttributesLinksMapper
import com.alviren.mclaren.data.apis.feed.mapper.DriverMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.ArticleCardItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.ArticleCarouselItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.CompetitionCardItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.DriverProfileCarouselCardMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.DriverProfileCarouselItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.SessionResolver
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.WrappedActivityResolver
import com.alviren.mclaren.data.apis.feed.mapper.cards.standings.PositionOrderHelper
import com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecMapper
import com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionMapper
import com.alviren.mclaren.data.apis.feed.remote.ZalbeTecRemoteDataSource
import com.alviren.mclaren.data.apis.feed.remote.RacingRemoteDataSource
import com.alviren.mclaren.data.apis.feed.repository.ZalbeTecRepositoryImpl
import com.alviren.mclaren.data.apis.feed.repository.RacingRepositoryImpl
import com.alviren.mclaren.data.apis.feed.storage.OnboardingStepsStorage
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.datastore.KeyValueStorage
import com.alviren.mclaren.data.featureflags.repository.FeatureFlagRepositoryImpl
import com.alviren.mclaren.data.featureflags.source.FeatureFlagDataStoreSource
import com.alviren.mclaren.data.featureflags.source.FeatureFlagLocalDataSource
import com.alviren.mclaren.data.featureflags.source.FeatureFlagRemoteSource
import com.alviren.mclaren.data.featureflags.source.FirebaseFeatureFlagRemoteSource
import com.alviren.mclaren.data.firebaseconfig.FirebaseRemoteConfigDataSource
import com.alviren.mclaren.data.paging.PagingProvider
import com.alviren.mclaren.data.permissions.PermissionRepositoryImpl
import com.alviren.mclaren.data.toolkit.formatter.CurrencyPriceFormatter
import com.alviren.mclaren.data.toolkit.formatter.DurationFormatter
import com.alviren.mclaren.data.toolkit.formatter.GapDeltaFormatter
import com.alviren.mclaren.data.toolkit.formatter.LapTimeFormatter
import com.alviren.mclaren.data.toolkit.formatter.LikesNumberFormatter
import com.alviren.mclaren.data.toolkit.formatter.TeamNameFormatter
import com.alviren.mclaren.data.validation.socials.validation.SocialPlatformResolver
import com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidator
import com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.ConsentAwareAnalytics
import com.alviren.mclaren.domain.analytics.EventDispatcherImpl
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCase
import com.alviren.mclaren.domain.feed.usecase.CalculateCountdownUseCase
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCountdownManager
import com.alviren.mclaren.domain.standings.SetStandingsIndexUseCase
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.firebase.impl.FirebasePushTokenProvider
import com.alviren.mclaren.presentation.features.home.HomeViewModel

import io.ktor.client.HttpClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition body shared by several modules; [index] selects which dependency is built.
 */
class DefinitionDispatcher2(
    val index: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * The result is typed Any, so the caller must cast it to the type it registered. The holder is
     * never read: every get passes null for parameters, so values a caller supplies through the
     * holder never reach the built object.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        when (index) {
            // Any index outside 0 to 28, including a negative one, falls through to the else
            // branch and builds a ZalbeTecCountdownManager. A wrong index therefore yields the
            // wrong type instead of an error. Each get with two nulls asks for the unqualified
            // binding of that type with no parameters.
            0 ->
                ZalbeTecRepositoryImpl(
                    scope.get<ZalbeTecRemoteDataSource>(
                        null,
                        null,
                    ),
                    scope.get<ZalbeTecMapper>(
                        null,
                        null,
                    ),
                    scope.get<ZalbeTecSessionMapper>(
                        null,
                        null,
                    ),
                    scope.get<AllActivitiesDtoMapper>(
                        null,
                        null,
                    ),
                    scope.get<UserProfileFlowUseCase>(
                        null,
                        null,
                    ),
                    scope.get<Logger>(
                        null,
                        null,
                    ),
                    scope.get<Json>(
                        null,
                        null,
                    ),
                )
            // Its three collaborators are only looked up here, not built. FeedItemBaseMapper is
            // the same unqualified binding that indices 7 and 8 ask for.
            1 ->
                ArticleCarouselItemMapper(
                    scope.get<FeedItemBaseMapper>(
                        null,
                        null,
                    ),
                    scope.get<ArticleCardItemMapper>(
                        null,
                        null,
                    ),
                    scope.get<TierMapper>(
                        null,
                        null,
                    ),
                )
            // Takes the same AllActivitiesDtoMapper, UserProfileFlowUseCase, Logger and Json
            // lookups as index 0, in the same relative order, but none of index 0's first three
            // arguments.
            2 ->
                RacingRepositoryImpl(
                    scope.get<RacingRemoteDataSource>(
                        null,
                        null,
                    ),
                    scope.get<AllActivitiesDtoMapper>(
                        null,
                        null,
                    ),
                    scope.get<UserProfileFlowUseCase>(
                        null,
                        null,
                    ),
                    scope.get<Logger>(
                        null,
                        null,
                    ),
                    scope.get<Json>(
                        null,
                        null,
                    ),
                )
            // Indices 3, 19 and 24 all take the unqualified KeyValueStorage binding, so they share
            // whatever instance that binding yields.
            3 ->
                OnboardingStepsStorage(
                    scope.get<KeyValueStorage>(
                        null,
                        null,
                    ),
                )
            // Needs nothing from the scope, so this branch cannot fail on a missing binding.
            4 ->
                SessionResolver()
            // The second get has no explicit type argument, so its type is inferred from
            // WrappedActivityResolver's second constructor parameter. It is looked up by this
            // exact qualifier string, so a binding of that type registered without the qualifier
            // does not satisfy it.
            5 ->
                WrappedActivityResolver(
                    scope.get<AttributesLinksMapper>(
                        null,
                        null,
                    ),
                    scope.get(
                        StringQualifier(
                            "com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"
                        ),
                        null,
                    ),
                )
            // Built without any lookup, like indices 4, 10, 12 to 17, 20, 21 and 26.
            6 ->
                PositionOrderHelper()
            // Has a single dependency, the unqualified FeedItemBaseMapper.
            7 ->
                CompetitionCardItemMapper(
                    scope.get<FeedItemBaseMapper>(
                        null,
                        null,
                    )
                )
            // Asks for DriverProfileCarouselItemMapper, the type index 9 builds. If that binding
            // comes from index 9, resolving this one also resolves DriverMapper and Logger.
            8 ->
                DriverProfileCarouselCardMapper(
                    scope.get<DriverProfileCarouselItemMapper>(
                        null,
                        null,
                    ),
                    scope.get<FeedItemBaseMapper>(
                        null,
                        null,
                    ),
                )
            // Its Logger is the unqualified binding, also used by indices 0, 2, 11 and 28.
            9 ->
                DriverProfileCarouselItemMapper(
                    scope.get<DriverMapper>(
                        null,
                        null,
                    ),
                    scope.get<Logger>(
                        null,
                        null,
                    ),
                )
            // Built with no arguments. Index 25 asks for this same type unqualified.
            10 ->
                FirebaseRemoteConfigDataSource()
            // Gets only the unqualified Logger from the scope.
            11 ->
                FirebasePushTokenProvider(
                    scope.get<Logger>(
                        null,
                        null,
                    ),
                )
            // Indices 12 to 17 each construct a formatter with no arguments and take nothing from
            // the scope.
            12 ->
                CurrencyPriceFormatter()
            // No lookups, so it depends on no other binding.
            13 ->
                DurationFormatter()
            // No lookups, so it depends on no other binding.
            14 ->
                GapDeltaFormatter()
            // No lookups, so it depends on no other binding.
            15 ->
                LapTimeFormatter()
            // No lookups, so it depends on no other binding.
            16 ->
                LikesNumberFormatter()
            // This unqualified construction does not by itself match the qualified lookup in index
            // 5, which asks by a qualifier string.
            17 ->
                TeamNameFormatter()
            // Takes six unqualified lookups. Its Analytics is the unqualified binding, while index
            // 27 asks for Analytics under a qualifier, so two Analytics bindings can exist side by
            // side. Which one this view model gets depends only on the unqualified binding.
            18 ->
                HomeViewModel(
                    scope.get<ActivityFeedUseCase>(
                        null,
                        null,
                    ),
                    scope.get<Analytics>(
                        null,
                        null,
                    ),
                    scope.get<IsFeatureEnabledUseCase>(
                        null,
                        null,
                    ),
                    scope.get<HandleFeedItemNavigationUseCase>(
                        null,
                        null,
                    ),
                    scope.get<SetStandingsIndexUseCase>(
                        null,
                        null,
                    ),
                    scope.get<UserProfileFlowUseCase>(
                        null,
                        null,
                    ),
                )
            // Shares the unqualified KeyValueStorage with indices 3 and 24.
            19 ->
                PermissionRepositoryImpl(
                    scope.get<KeyValueStorage>(
                        null,
                        null,
                    ),
                )
            // No lookups, so it can be built in any scope.
            20 ->
                SocialPlatformResolver()
            // No lookups, so it can be built in any scope.
            21 ->
                SocialUrlValidator()
            // Both arguments are qualified lookups. The HttpClient must be the one bound under
            // this qualifier, not an unqualified client. The CoroutineScope uses the same
            // qualifier as index 27, so both objects receive whatever that binding yields.
            22 ->
                TwitterShortUrlResolver(
                    scope.get<HttpClient>(
                        StringQualifier(
                            "com.alviren.mclaren.data.validation.socials.validation.ShortUrlHttpClient"
                        ),
                        null,
                    ),
                    scope.get<CoroutineScope>(
                        StringQualifier(
                            "com.alviren.mclaren.di.ApplicationScope"
                        ),
                        null,
                    ),
                )
            // Asks for its sources by the types FeatureFlagLocalDataSource and
            // FeatureFlagRemoteSource. It does not ask for the classes that indices 24 and 25
            // construct, so those objects reach it only if they are bound under these types.
            23 ->
                FeatureFlagRepositoryImpl(
                    scope.get<FeatureFlagLocalDataSource>(
                        null,
                        null,
                    ),
                    scope.get<FeatureFlagRemoteSource>(
                        null,
                        null,
                    ),
                )
            // Like indices 3 and 19, it takes the unqualified KeyValueStorage.
            24 ->
                FeatureFlagDataStoreSource(
                    scope.get<KeyValueStorage>(
                        null,
                        null,
                    ),
                )
            // Needs FirebaseRemoteConfigDataSource, the class index 10 constructs with no
            // arguments.
            25 ->
                FirebaseFeatureFlagRemoteSource(
                    scope.get<FirebaseRemoteConfigDataSource>(
                        null,
                        null,
                    ),
                )
            // Needs nothing from the scope.
            26 ->
                PagingProvider()
            // All three lookups are qualified. The Analytics here comes from the qualified
            // binding, not the unqualified one that index 18 uses. Koin keys definitions by class,
            // so the Boolean type argument of the Flow is not checked at lookup; the qualifier
            // alone selects the consent flow.
            27 ->
                ConsentAwareAnalytics(
                    scope.get<Analytics>(
                        StringQualifier("com.alviren.mclaren.domain.analytics.di.BaseAnalytics"),
                        null,
                    ),
                    scope.get<Flow<Boolean>>(
                        StringQualifier("com.alviren.mclaren.domain.analytics.di.AnalyticsConsentFlow"),
                        null,
                    ),
                    scope.get<CoroutineScope>(
                        StringQualifier(
                            "com.alviren.mclaren.di.ApplicationScope"
                        ),
                        null,
                    ),
                )
            // Takes the unqualified Logger and nothing else. This is the highest index with its
            // own branch; any other index falls to the else branch below.
            28 ->
                EventDispatcherImpl(
                    scope.get<Logger>(
                        null,
                        null,
                    ),
                )
            else ->
                ZalbeTecCountdownManager(
                    scope.get<CalculateCountdownUseCase>(
                        null,
                        null,
                    ),
                    scope.get<TimeProvider>(
                        null,
                        null,
                    ),
                )
        }
}
