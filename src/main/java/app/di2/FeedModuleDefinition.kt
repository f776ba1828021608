/*
 * Builds one of thirty feed-layer objects for a Koin scope, chosen by the integer index fixed at
 * construction. Koin calls each instance as a definition function, passing the resolving scope,
 * and invoke switches on index to construct that branch's object. Constructor arguments are looked
 * up from the scope by class, some narrowed by string qualifiers. Many branches depend on types
 * that other branches build, such as repositories on remote data sources and mappers, so every
 * type they request must be registered in the same graph before invoke runs, or the lookup fails.
 */
package app.di2

import com.alviren.mclaren.data.apis.feed.cache.FeedCache
import com.alviren.mclaren.data.apis.feed.mapper.ActivityDtoMapper
import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper
import com.alviren.mclaren.data.apis.feed.mapper.AttributesLinksMapper
import com.alviren.mclaren.data.apis.feed.mapper.DriverMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.LinkMapper
import com.alviren.mclaren.data.apis.feed.mapper.PartnerMapper
import com.alviren.mclaren.data.apis.feed.mapper.StatisticMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.ArticleCardItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.CountdownResolver
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.EventResolver
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.HeroCardItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.WrappedActivityResolver
import com.alviren.mclaren.data.apis.feed.mapper.cards.standings.PositionOrderHelper
import com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsTeamMapper
import com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipBenefitsMapper
import com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipHeroMapper
import com.alviren.mclaren.data.apis.feed.mapper.membership.OnboardingImageCarouselMapper
import com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecDriverMapper
import com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecLapsMapper
import com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecMapper
import com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionMapper
import com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionStateMapper
import com.alviren.mclaren.data.apis.feed.provider.ContentBlockerHeaderProvider
import com.alviren.mclaren.data.apis.feed.provider.FeedConfigurationProviderImpl
import com.alviren.mclaren.data.apis.feed.provider.MembershipBenefitsProvider
import com.alviren.mclaren.data.apis.feed.provider.MembershipHeaderProvider
import com.alviren.mclaren.data.apis.feed.provider.OnboardingBenefitsProvider
import com.alviren.mclaren.data.apis.feed.provider.OnboardingHeaderProvider
import com.alviren.mclaren.data.apis.feed.provider.OnboardingImageCarouselProvider
import com.alviren.mclaren.data.apis.feed.provider.RacingClubHeaderProvider
import com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource
import com.alviren.mclaren.data.apis.feed.remote.ClubRemoteDataSource
import com.alviren.mclaren.data.apis.feed.remote.ZalbeTecRemoteDataSource
import com.alviren.mclaren.data.apis.feed.remote.RacingRemoteDataSource
import com.alviren.mclaren.data.apis.feed.repository.ActivityFeedRepositoryImpl
import com.alviren.mclaren.data.apis.feed.repository.ClubRepositoryImpl
import com.alviren.mclaren.data.apis.feed.repository.DynamicPageRepositoryImpl
import com.alviren.mclaren.data.apis.feed.repository.OnboardingRepositoryImpl
import com.alviren.mclaren.data.apis.feed.storage.OnboardingStepsStorage
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig
import com.alviren.mclaren.datetime.UiDateTimeFormatter
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase

import io.ktor.client.HttpClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Index selects the branch in invoke and is not range-checked: values 0 to 28 map to specific
 * objects, and every other value, including negatives or 29 and above, falls through to the else
 * branch that builds OnboardingRepositoryImpl.
 */
class FeedModuleDefinition(
    val index: Int
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Branches return unrelated types, so the inferred result is Any, and a new object is
     * constructed on every call. Each scope.get passes the class, an optional qualifier and null
     * parameters.
     */
    override operator fun invoke(scope: Scope, holder: ParametersHolder) = when (index) {
        // Needs a session mapper and a session-state mapper from the scope; those classes are what
        // indices 1 and 2 construct.
        0 -> ZalbeTecMapper(
            scope.get(
                ZalbeTecSessionMapper::class,
                null,
                null
            ),
            scope.get(
                ZalbeTecSessionStateMapper::class,
                null,
                null
            )
        )

        // Combines the laps and driver mappers with a Logger, so those three types must all be
        // resolvable when this branch runs.
        1 -> ZalbeTecSessionMapper(
            scope.get(
                ZalbeTecLapsMapper::class,
                null,
                null
            ),
            scope.get(
                ZalbeTecDriverMapper::class,
                null,
                null
            ),
            scope.get(Logger::class, null, null)
        )

        2 -> ZalbeTecSessionStateMapper(
            scope.get(Logger::class, null, null)
        )

        // getAll gathers every registered ActivityItemMapper into a list, which may be empty,
        // instead of requiring exactly one definition as get does.
        3 -> ActivityDtoMapper(
            scope.get(UiDateTimeFormatter::class, null, null),
            scope.getAll(ActivityItemMapper::class),
            scope.get(Logger::class, null, null)
        )

        // Indices 4, 10, 12, 13, 15 to 19 and 16 build objects with no constructor arguments, so
        // they never touch the scope.
        4 -> CountdownResolver()
        // Wraps the single-activity mapper from index 3, so a change to ActivityDtoMapper's
        // registration affects this mapper too.
        5 -> AllActivitiesDtoMapper(
            scope.get(ActivityDtoMapper::class, null, null)
        )

        // GenericFormatter is registered under several qualifiers; the TeamNameFormatter string
        // picks one of them, and a string with no matching definition makes the lookup fail.
        6 -> AttributesLinksMapper(
            scope.get(
                GenericFormatter::class,
                StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"),
                null
            )
        )

        7 -> DriverMapper(
            scope.get(ImageMapper::class, null, null)
        )

        // Shared by the article and hero card mappers (indices 20 and 28), which both request
        // FeedItemBaseMapper from the scope.
        8 -> FeedItemBaseMapper(
            scope.get(AttributesLinksMapper::class, null, null),
            scope.get(TierMapper::class, null, null)
        )

        // Uses the same TeamNameFormatter-qualified formatter as indices 6 and 28, plus a
        // PositionOrderHelper.
        9 -> StandingsTeamMapper(
            scope.get(
                GenericFormatter::class,
                StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"),
                null
            ),
            scope.get(PositionOrderHelper::class, null, null)
        )

        10 -> LinkMapper()
        11 -> PartnerMapper(
            scope.get(ImageMapper::class, null, null)
        )

        12 -> StatisticMapper()
        13 -> ContentBlockerHeaderProvider()
        14 -> FeedConfigurationProviderImpl(
            scope.get(ApiConfig::class, null, null)
        )

        15 -> OnboardingBenefitsProvider()
        16 -> EventResolver()
        17 -> OnboardingHeaderProvider()
        18 -> OnboardingImageCarouselProvider()
        19 -> RacingClubHeaderProvider()
        // Unlike 6, 9 and 28, this asks for the LikesFormatter-qualified GenericFormatter, so
        // article cards and team-name mappers get different formatter instances of the same
        // interface.
        20 -> ArticleCardItemMapper(
            scope.get(
                GenericFormatter::class,
                StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter"),
                null
            ),
            scope.get(FeedItemBaseMapper::class, null, null)
        )

        // All four remote data sources (21 to 24) request the HttpClient under the same
        // FeedHttpClient qualifier; changing the string in one branch moves only that branch to a
        // different client.
        21 -> ActivityFeedRemoteDataSource(
            scope.get(
                HttpClient::class,
                StringQualifier("com.alviren.mclaren.data.apis.feed.di.FeedHttpClient"),
                null
            ),
            scope.get(IsFeatureEnabledUseCase::class, null, null)
        )

        // Unlike the activity and racing sources, this one takes no IsFeatureEnabledUseCase.
        22 -> ClubRemoteDataSource(
            scope.get(
                HttpClient::class,
                StringQualifier("com.alviren.mclaren.data.apis.feed.di.FeedHttpClient"),
                null
            )
        )

        23 -> ZalbeTecRemoteDataSource(
            scope.get(
                HttpClient::class,
                StringQualifier("com.alviren.mclaren.data.apis.feed.di.FeedHttpClient"),
                null
            )
        )

        // Takes the same two dependencies as index 21: the qualified feed client and the
        // feature-flag use case.
        24 -> RacingRemoteDataSource(
            scope.get(
                HttpClient::class,
                StringQualifier("com.alviren.mclaren.data.apis.feed.di.FeedHttpClient"),
                null
            ),
            scope.get(IsFeatureEnabledUseCase::class, null, null)
        )

        // The largest graph here: it pulls the remote source from 21 and the mappers from 3 and 5,
        // plus a cache, Json and a CoroutineScope qualified as ApplicationScope, so all of these
        // must resolve for the repository to be built.
        25 -> ActivityFeedRepositoryImpl(
            scope.get(ActivityFeedRemoteDataSource::class, null, null),
            scope.get(ActivityDtoMapper::class, null, null),
            scope.get(AllActivitiesDtoMapper::class, null, null),
            scope.get(UserProfileFlowUseCase::class, null, null),
            scope.get(FeedCache::class, null, null),
            scope.get(Logger::class, null, null),
            scope.get(Json::class, null, null),
            scope.get(
                CoroutineScope::class,
                StringQualifier("com.alviren.mclaren.di.ApplicationScope"),
                null
            )
        )

        // Shares AllActivitiesDtoMapper, Logger, Json and UserProfileFlowUseCase with index 25 but
        // reads from ClubRemoteDataSource and has no cache or coroutine scope.
        26 -> ClubRepositoryImpl(
            scope.get(ClubRemoteDataSource::class, null, null),
            scope.get(AllActivitiesDtoMapper::class, null, null),
            scope.get(Logger::class, null, null),
            scope.get(Json::class, null, null),
            scope.get(UserProfileFlowUseCase::class, null, null)
        )

        // Reuses ActivityFeedRemoteDataSource (index 21) rather than a dedicated source, with the
        // same mapper and user-profile flow as 25 and 26.
        27 -> DynamicPageRepositoryImpl(
            scope.get(ActivityFeedRemoteDataSource::class, null, null),
            scope.get(AllActivitiesDtoMapper::class, null, null),
            scope.get(UserProfileFlowUseCase::class, null, null),
            scope.get(Logger::class, null, null),
            scope.get(Json::class, null, null)
        )

        // After this last numbered branch, the else case builds OnboardingRepositoryImpl from
        // every registered MembershipHeaderProvider, collected with getAll, plus single providers,
        // mappers and onboarding-steps storage.
        28 -> HeroCardItemMapper(
            scope.get(WrappedActivityResolver::class, null, null),
            scope.get(FeedItemBaseMapper::class, null, null),
            scope.get(UiDateTimeFormatter::class, null, null),
            scope.get(
                GenericFormatter::class,
                StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"),
                null
            )
        )

        else -> OnboardingRepositoryImpl(
            scope.getAll(MembershipHeaderProvider::class),
            scope.get(MembershipBenefitsProvider::class, null, null),
            scope.get(OnboardingImageCarouselProvider::class, null, null),
            scope.get(MembershipHeroMapper::class, null, null),
            scope.get(MembershipBenefitsMapper::class, null, null),
            scope.get(OnboardingImageCarouselMapper::class, null, null),
            scope.get(OnboardingStepsStorage::class, null, null)
        )
    }
}
