/*
 * Builds the app's injected objects on demand for Koin. Each instance of the class is bound to one
 * caseIndex, and when Koin calls it with a scope, the matching when branch pulls that branch's
 * dependencies out of the scope and constructs one object. Dependencies are looked up by type, and
 * for two String values also by qualifier. Resolving one object can therefore make Koin run other
 * definitions first: ZalbeTecPollingManager needs FetchZalbeTecSessionUseCase, which in turn needs
 * ZalbeTecRepository and ZalbeTecUrlBuilder. Branches share no state, and every call runs a
 * constructor, so each call returns a newly built object.
 */
package app.di2

import com.alviren.mclaren.domain.auth.usecase.BuildAuthenticatedUrlUseCase
import com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase
import com.alviren.mclaren.domain.commentary.LiveCommentaryRepository
import com.alviren.mclaren.domain.common.model.session.RaceWeekend
import com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository
import com.alviren.mclaren.domain.featureflags.usecase.ClearFeatureOverrideUseCase
import com.alviren.mclaren.domain.featureflags.usecase.GetSettingsFeatureFlagsUseCase
import com.alviren.mclaren.domain.featureflags.usecase.GetTabFeatureFlagsUseCase
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.featureflags.usecase.SetFeatureOverrideUseCase
import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import com.alviren.mclaren.domain.feed.repository.ActivityRepository
import com.alviren.mclaren.domain.feed.repository.ClubRepository
import com.alviren.mclaren.domain.feed.repository.DynamicPageRepository
import com.alviren.mclaren.domain.feed.repository.OnboardingRepository
import com.alviren.mclaren.domain.feed.repository.RacingRepository
import com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCaseImpl
import com.alviren.mclaren.domain.feed.usecase.CalculateCountdownUseCase
import com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase
import com.alviren.mclaren.domain.feed.usecase.FetchActivityUseCase
import com.alviren.mclaren.domain.feed.usecase.FetchDynamicPageContentUseCase
import com.alviren.mclaren.domain.feed.usecase.GetAccessBlockerItemsUseCase
import com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCaseImpl
import com.alviren.mclaren.domain.feed.usecase.GetLandingItemsUseCase
import com.alviren.mclaren.domain.feed.usecase.GetMrcSignupItemsUseCase
import com.alviren.mclaren.domain.feed.usecase.GetScheduleUrlUseCase
import com.alviren.mclaren.domain.feed.usecase.IsOnboardingCompleteUseCase
import com.alviren.mclaren.domain.feed.usecase.ParseIsoDurationUseCase
import com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCaseImpl
import com.alviren.mclaren.domain.gating.GatedContentChecker
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCommentaryManager
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecPollingManager
import com.alviren.mclaren.domain.zalbetec.repository.ZalbeTecRepository
import com.alviren.mclaren.domain.zalbetec.usecase.FetchZalbeTecSessionUseCase
import com.alviren.mclaren.domain.zalbetec.usecase.LoadZalbeTecDataUseCase
import com.alviren.mclaren.domain.zalbetec.usecase.ZalbeTecUrlBuilder
import com.alviren.mclaren.domain.shop.model.ShopBaseUrl
import com.alviren.mclaren.domain.shop.model.ShopBasicAuthCredentials
import com.alviren.mclaren.domain.shop.usecase.BuildAuthenticatedShopUrlUseCase
import com.alviren.mclaren.domain.shop.usecase.BuildShopUrlUseCase
import com.alviren.mclaren.domain.user.usecase.HasResettablePasswordUseCase
import com.alviren.mclaren.evrato.api.config.EvratoConfigurationProviderImpl
import com.alviren.mclaren.presentation.shared.session.RaceWeekendTableConverter
import com.alviren.mclaren.presentation.shared.session.state.RaceWeekendViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin definitions sharing one class; caseIndex selects which instance is built.
class KoinDefinitionFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Because the class is a Function2 of Scope and ParametersHolder, an instance fits Koin's
     * definition type, which is a function with a Scope receiver and a ParametersHolder argument.
     * Koin calls it whenever it needs to create the bound object. The result is typed Any?, so the
     * type the definition is registered under must match the class that the selected branch
     * builds.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any? {
        // The branch is chosen only by caseIndex, which is fixed at construction, so a given
        // factory always builds the same class. Values 0 to 28 each map to one class. Any other
        // value, including negatives, falls to the else branch and builds
        // CompleteOnboardingUseCase.
        return when(caseIndex) {
            // FetchZalbeTecSessionUseCase is the object that case 1 builds, so asking for this
            // polling manager also makes Koin resolve ZalbeTecRepository and ZalbeTecUrlBuilder.
            0 -> {
                    val fetchZalbeTecSessionUseCase: FetchZalbeTecSessionUseCase = scope.get(FetchZalbeTecSessionUseCase::class)
                    val parseIsoDurationUseCase: ParseIsoDurationUseCase = scope.get(ParseIsoDurationUseCase::class)
                    ZalbeTecPollingManager(
                        fetchZalbeTecSessionUseCase = fetchZalbeTecSessionUseCase,
                        parseIsoDurationUseCase = parseIsoDurationUseCase
                    )

                }
            // Case 1 and case 4 take the same two dependencies, the repository and the URL
            // builder, but build different use cases. Each class-based scope.get throws a Koin
            // exception if the scope has no definition for that type.
            1 -> {
                    val zalbeTecRepository: ZalbeTecRepository = scope.get(ZalbeTecRepository::class)
                    val urlBuilder: ZalbeTecUrlBuilder = scope.get(ZalbeTecUrlBuilder::class)
                    FetchZalbeTecSessionUseCase(
                        zalbeTecRepository = zalbeTecRepository,
                        urlBuilder = urlBuilder
                    )

                }
            2 -> {
                    // ZalbeTecUrlBuilder, GatedContentChecker, RaceWeekendTableConverter,
                    // CalculateCountdownUseCase, GetScheduleUrlUseCase and ParseIsoDurationUseCase
                    // take no arguments, so these cases never touch the scope.
                    ZalbeTecUrlBuilder()

                }
            3 -> {
                    val liveCommentaryRepository: LiveCommentaryRepository = scope.get(LiveCommentaryRepository::class)
                    ZalbeTecCommentaryManager(liveCommentaryRepository = liveCommentaryRepository)

                }
            4 -> {
                    val zalbeTecRepository: ZalbeTecRepository = scope.get(ZalbeTecRepository::class)
                    val urlBuilder: ZalbeTecUrlBuilder = scope.get(ZalbeTecUrlBuilder::class)
                    LoadZalbeTecDataUseCase(
                        zalbeTecRepository = zalbeTecRepository,
                        urlBuilder = urlBuilder,
                    )

                }
            5 -> {
                    GatedContentChecker()

                }
            // These lookups use Koin's reified get(), which takes its type from the declared
            // variable type; it resolves the same way as the class-based lookups in other
            // branches. ShopBaseUrl and ShopBasicAuthCredentials must be registered under their
            // own types for this to succeed.
            6 -> {
                    val buildAuthenticatedUrlUseCase: BuildAuthenticatedUrlUseCase = scope.get()
                    val getSessionExchangeTokenUseCase: GetSessionExchangeTokenUseCase = scope.get()
                    val baseUrl: ShopBaseUrl = scope.get()
                    val basicAuthCredentials: ShopBasicAuthCredentials = scope.get()
                    val logger: Logger = scope.get()
                    BuildShopUrlUseCase(
                        buildAuthenticatedUrlUseCase = buildAuthenticatedUrlUseCase,
                        getSessionExchangeTokenUseCase = getSessionExchangeTokenUseCase,
                        baseUrl = baseUrl,
                        basicAuthCredentials = basicAuthCredentials,
                        logger = logger
                     )

                }
            // Takes exactly the same five dependencies, in the same order, as case 6; only the
            // constructed class differs. A change to one shop URL builder's constructor has to be
            // made in its own branch, because the other branch does not follow it.
            7 -> {
                    val buildAuthenticatedUrlUseCase: BuildAuthenticatedUrlUseCase = scope.get()
                    val getSessionExchangeTokenUseCase: GetSessionExchangeTokenUseCase = scope.get()
                    val baseUrl: ShopBaseUrl = scope.get()
                    val basicAuthCredentials: ShopBasicAuthCredentials = scope.get()
                    val logger: Logger = scope.get()
                    BuildAuthenticatedShopUrlUseCase(
                        buildAuthenticatedUrlUseCase = buildAuthenticatedUrlUseCase,
                        getSessionExchangeTokenUseCase = getSessionExchangeTokenUseCase,
                        baseUrl = baseUrl,
                        basicAuthCredentials = basicAuthCredentials,
                        logger = logger
                    )

                }
            8 -> {
                    RaceWeekendTableConverter()

                }
            9 -> {
                    // The weekend comes from the scope like any other dependency, not from
                    // parametersHolder, so a RaceWeekend definition must be resolvable in the
                    // scope that creates the view model. The converter is the object that case 8
                    // builds.
                    val raceWeekend: RaceWeekend = scope.get(RaceWeekend::class)
                    val converter: RaceWeekendTableConverter = scope.get()
                    RaceWeekendViewModel(
                        weekend = raceWeekend,
                        converter = converter,
                    )

                }
            // Cases 10 to 14 all draw on FeatureFlagRepository. Cases 10, 12 and 14 pass it
            // positionally, while cases 11 and 13 pass it by name. Case 11 alone also needs
            // HasResettablePasswordUseCase.
            10 -> {
                    val repository: FeatureFlagRepository = scope.get(FeatureFlagRepository::class)
                    ClearFeatureOverrideUseCase(repository)

                }
            11 -> {
                    val repository: FeatureFlagRepository = scope.get(FeatureFlagRepository::class)
                    val hasResettablePasswordUseCase: HasResettablePasswordUseCase = scope.get()
                    GetSettingsFeatureFlagsUseCase(
                        repository = repository,
                        hasResettablePasswordUseCase = hasResettablePasswordUseCase
                    )

                }
            12 -> {
                    val repository: FeatureFlagRepository = scope.get(FeatureFlagRepository::class)
                    SetFeatureOverrideUseCase(repository)

                }
            13 -> {
                    val repository: FeatureFlagRepository = scope.get(FeatureFlagRepository::class)
                    GetTabFeatureFlagsUseCase(repository = repository)

                }
            14 -> {
                    val repository: FeatureFlagRepository = scope.get(FeatureFlagRepository::class)
                    IsFeatureEnabledUseCase(repository)

                }
            15 -> {
                    // Both values are Strings, so the type alone cannot tell them apart, and each
                    // lookup adds a StringQualifier. The qualifier text must match exactly the
                    // qualifier under which the host and project values are registered, or
                    // resolution fails. Host is passed first and project second, in the
                    // constructor's positional order.
                    val host: String = scope.get(String::class, StringQualifier("com.alviren.mclaren.evrato.api.di.EvratoHost"))
                    val project: String = scope.get(String::class, StringQualifier("com.alviren.mclaren.evrato.api.di.EvratoProject"))
                    EvratoConfigurationProviderImpl(host, project)

                }
            // Cases 16 to 21 each wrap one feed repository. ActivityRepository backs two of them,
            // case 17 and case 20, and each of those branches resolves it separately.
            16 -> {
                    val clubRepository: ClubRepository = scope.get(ClubRepository::class)
                    GetClubFeedUseCaseImpl(clubRepository)

                }
            17 -> {
                    val activityRepository: ActivityRepository = scope.get(ActivityRepository::class)
                    ActivityFeedUseCaseImpl(activityRepository)

                }
            18 -> {
                    val onboardingRepository: OnboardingRepository = scope.get(OnboardingRepository::class)
                    GetMrcSignupItemsUseCase(onboardingRepository = onboardingRepository)

                }
            19 -> {
                    val racingRepository: RacingRepository = scope.get(RacingRepository::class)
                    RacingFeedUseCaseImpl(racingRepository)

                }
            20 -> {
                    val repository: ActivityRepository = scope.get(ActivityRepository::class)
                    FetchActivityUseCase(repository)

                }
            21 -> {
                    val dynamicPageRepository: DynamicPageRepository = scope.get(DynamicPageRepository::class)
                    FetchDynamicPageContentUseCase(repository = dynamicPageRepository)

                }
            22 -> {
                    // The countdown use case built here is the first dependency of case 23.
                    CalculateCountdownUseCase()

                }
            23 -> {
                    val calculateCountdownUseCase: CalculateCountdownUseCase = scope.get()
                    // The manager is built from two no-argument use cases, the ones built by cases
                    // 22 and 28. Its second argument uses an untyped scope.get(), and Kotlin
                    // infers that lookup's type from the constructor parameter it is passed to.
                    val manager: HeroCardStateManager = HeroCardStateManager(
                        calculateCountdownUseCase = calculateCountdownUseCase,
                        parseIsoDurationUseCase = scope.get()
                    )
                    manager

                }
            24 -> {
                    GetScheduleUrlUseCase()

                }
            // Cases 18, 25, 26, 27 and the else branch all depend on OnboardingRepository. If that
            // repository has no definition, none of the onboarding use cases can be built.
            25 -> {
                    val repository: OnboardingRepository = scope.get(OnboardingRepository::class)
                    IsOnboardingCompleteUseCase(repository)

                }
            26 -> {
                    val onboardingRepository: OnboardingRepository = scope.get(OnboardingRepository::class)
                    GetAccessBlockerItemsUseCase(onboardingRepository = onboardingRepository)

                }
            27 -> {
                    val onboardingRepository: OnboardingRepository = scope.get(OnboardingRepository::class)
                    GetLandingItemsUseCase(onboardingRepository = onboardingRepository)

                }
            28 -> {
                    // Both case 0 and case 23 need ParseIsoDurationUseCase, so this one
                    // no-argument branch supplies a dependency to two other definitions.
                    ParseIsoDurationUseCase()

                }
            else -> {
                    // Reached for caseIndex 29 and for every other value outside 0 to 28, so an
                    // index outside the listed cases builds this use case rather than failing.
                    val repository: OnboardingRepository = scope.get(OnboardingRepository::class)
                    CompleteOnboardingUseCase(repository)

                }
        }
    }
}
