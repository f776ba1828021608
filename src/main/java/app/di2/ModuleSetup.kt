/*
 * Holds Koin dependency registrations split into numbered groups, with the constructor's index
 * choosing which group an instance adds to a Module. Because the class is a (Module) -> Unit, an
 * instance can serve as a module body: invoking it runs exactly one when branch and registers that
 * branch's singles, factories, qualifiers and extra bound types. The index is the only state, so
 * one instance always registers the same group. Invoking it again builds fresh definition objects,
 * and for groups 2 and 27 it also builds a fresh InterceptorsModule or EvratoModule. Indexes 0
 * through 28 pick their own groups, and every other Int, negative ones included, falls to the
 * push-token group.
 */
package app.di2

import app.compose.bridge.DispatchLambda
import co.evrato.identifykit.IdentifyKit
import co.evrato.sdk.common.interfaces.ConnectKitListener
import co.evrato.sdk.interactkit.data.ProjectUpdateListener
import co.evrato.sdk.interactkit.models.EventUpdateListener
import co.evrato.sdk.interactkit.models.elements.ElementUpdateListener
import com.alviren.mclaren.data.toolkit.formatter.CurrencyPriceFormatter
import com.alviren.mclaren.data.toolkit.formatter.DurationFormatter
import com.alviren.mclaren.data.toolkit.formatter.GapDeltaFormatter
import com.alviren.mclaren.data.toolkit.formatter.LapTimeFormatter
import com.alviren.mclaren.data.toolkit.formatter.LikesNumberFormatter
import com.alviren.mclaren.data.toolkit.formatter.TeamNameFormatter
import com.alviren.mclaren.dependencies.evrato.GetEvratoConfigurationUseCase
import com.alviren.mclaren.dependencies.evrato.EvratoSdkInitializer
import com.alviren.mclaren.di.InterceptorsModule
import com.alviren.mclaren.domain.navigation.resolver.FeedInteractionNavigationUrlResolver
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.notifications.ClearPushTokenUseCase
import com.alviren.mclaren.domain.notifications.IsPushTokenTrackedUseCase
import com.alviren.mclaren.domain.notifications.TrackPushTokenUseCase
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.evrato.api.datasource.EvratoDataSource
import com.alviren.mclaren.evrato.impl.MessageBodyParser
import com.alviren.mclaren.evrato.impl.EvratoDataSourceImpl
import com.alviren.mclaren.evrato.impl.listener.EvratoConnectListener
import com.alviren.mclaren.evrato.impl.listener.EvratoElementUpdateListener
import com.alviren.mclaren.evrato.impl.listener.EvratoEventUpdateListener
import com.alviren.mclaren.evrato.impl.listener.EvratoProjectUpdateListener
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.presentation.features.home.HomeViewModel
import com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost
import com.alviren.mclaren.presentation.evrato.api.EvratoIdentityProvider
import com.alviren.mclaren.presentation.evrato.api.EvratoLauncher
import com.alviren.mclaren.presentation.evrato.di.EvratoModule
import com.alviren.mclaren.presentation.evrato.enviroment.EvratoExperienceListener
import com.alviren.mclaren.presentation.evrato.impl.EvratoIdentityProviderImpl
import com.alviren.mclaren.presentation.evrato.impl.EvratoSdkInitializerImpl
import com.alviren.mclaren.presentation.evrato.impl.EvratoSdkWrapper
import com.alviren.mclaren.usecase.UseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.ksp.generated.defineComAlvirenMclarenDataPermissionsPermissionRepositoryImpl
import org.koin.ksp.generated.defineComAlvirenMclarenDataValidationSocialsValidationSocialPlatformResolver
import org.koin.ksp.generated.defineComAlvirenMclarenDataValidationSocialsValidationTwitterShortUrlResolver
import org.koin.ksp.generated.defineComAlvirenMclarenDataValidationSocialsValidationSocialUrlValidator
import org.koin.ksp.generated.defineComAlvirenMclarenDataFeatureflagsRepositoryFeatureFlagRepositoryImpl
import org.koin.ksp.generated.defineComAlvirenMclarenDataFeatureflagsSourceFeatureFlagDataStoreSource
import org.koin.ksp.generated.defineComAlvirenMclarenDataFeatureflagsSourceFirebaseFeatureFlagRemoteSource
import org.koin.ksp.generated.defineComAlvirenMclarenDataPagingPagingProvider
import org.koin.ksp.generated.defineComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics
import org.koin.ksp.generated.defineComAlvirenMclarenDomainAnalyticsEventDispatcherImpl
import org.koin.ksp.generated.defineComAlvirenMclarenDomainZalbetecUsecaseLoadZalbeTecDataUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainZalbetecUsecaseZalbeTecUrlBuilder
import org.koin.ksp.generated.defineComAlvirenMclarenDomainZalbetecUsecaseFetchZalbeTecSessionUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainZalbetecManagerZalbeTecCommentaryManager
import org.koin.ksp.generated.defineComAlvirenMclarenDomainZalbetecManagerZalbeTecPollingManager
import org.koin.ksp.generated.defineComAlvirenMclarenDomainZalbetecManagerZalbeTecCountdownManager
import org.koin.ksp.generated.defineComAlvirenMclarenDomainGatingGatedContentChecker
import org.koin.ksp.generated.defineComAlvirenMclarenDomainShopUsecaseBuildShopUrlUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainShopUsecaseBuildAuthenticatedShopUrlUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenPresentationSharedSessionRaceWeekendTableConverter
import org.koin.ksp.generated.defineComAlvirenMclarenPresentationSharedSessionStateRaceWeekendViewModel
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeatureflagsUsecaseGetSettingsFeatureFlagsUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeatureflagsUsecaseClearFeatureOverrideUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeatureflagsUsecaseSetFeatureOverrideUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeatureflagsUsecaseIsFeatureEnabledUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeatureflagsUsecaseGetTabFeatureFlagsUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenEvratoApiConfigEvratoConfigurationProviderImpl
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseRacingFeedUseCaseImpl
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseGetLandingItemsUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseParseIsoDurationUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseCompleteOnboardingUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseGetAccessBlockerItemsUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseGetScheduleUrlUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseGetClubFeedUseCaseImpl
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseIsOnboardingCompleteUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseFetchDynamicPageContentUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseCalculateCountdownUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseFetchActivityUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedManagerHeroCardStateManager
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseGetMrcSignupItemsUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeedUsecaseActivityFeedUseCaseImpl
import org.koin.ksp.generated.defineComAlvirenMclarenMainNavDeeplinkDeepLinkDispatcherImpl
import org.koin.ksp.generated.defineComAlvirenMclarenMainNavDeeplinkDeepLinkParserImpl
import org.koin.ksp.generated.defineComAlvirenMclarenMainNavDeeplinkHandlersCreateAccountDeepLinkHandler
import org.koin.ksp.generated.defineComAlvirenMclarenMainNavDeeplinkHandlersSignInDeepLinkHandler
import org.koin.ksp.generated.defineComAlvirenMclarenMainMainViewModel
import org.koin.ksp.generated.defineComAlvirenMclarenConsentApiConfigOneTrustConfigurationProviderImpl
import org.koin.ksp.generated.defineComAlvirenMclarenToolkitWebviewExternalUrlInterceptor
import org.koin.ksp.generated.defineComAlvirenMclarenToolkitWebviewDefaultWebViewInterceptors
import org.koin.ksp.generated.defineComAlvirenMclarenAppupdateAppUpdateDecisionRepositoryImpl
import org.koin.ksp.generated.defineComAlvirenMclarenAppupdateFirebaseAppUpdateConfigRepository
import org.koin.ksp.generated.defineComAlvirenMclarenWebLauncherShopWebNavigator
import org.koin.ksp.generated.defineComAlvirenMclarenWebLauncherSettingsWebNavigator
import org.koin.ksp.generated.defineComAlvirenMclarenBloomreachApiConfigBloomreachConfigurationProviderImpl
import org.koin.ksp.generated.defineComAlvirenMclarenDomainArticlesUsecaseArticleUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDataCommonMapperSessionTimesMapper
import org.koin.ksp.generated.defineComAlvirenMclarenDataCommonMapperImageMapper
import org.koin.ksp.generated.defineComAlvirenMclarenDataCommonMapperTierMapper
import org.koin.ksp.generated.defineComAlvirenMclarenDatetimeSystemTimeProvider
import org.koin.ksp.generated.defineComAlvirenMclarenDatetimeUiDateTimeFormatterImpl
import org.koin.ksp.generated.defineComAlvirenMclarenDatetimeIso8601TimestampParserImpl
import org.koin.ksp.generated.defineComAlvirenMclarenDomainAppupdateUsecaseDismissSuggestedUpdateUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainAppupdateUsecaseAppUpdateCheckUseCase

/** Koin module bodies; [index] selects which set of definitions is registered. */
class ModuleSetup(@JvmField val index: Int) : (Module) -> Unit {

    /**
     * Adds definitions to the given module and reads nothing back from it. Calling it twice on one
     * module declares the same definitions twice, and the module's own override rules then decide
     * the outcome.
     */
    override fun invoke(module: Module) {

        // Only one branch runs per call. For example, index 8 registers the six ZalbeTec
        // definitions and nothing else, while index 29 or -1 registers only the three push-token
        // use cases from the else branch.
        when (index) {
            // Group 0 registers six formatter singles, each under its own string qualifier and
            // each also bound to GenericFormatter. They share that secondary type, so a lookup of
            // GenericFormatter has to pass one of these qualifiers to reach a particular
            // formatter, because Koin keys a definition by type and qualifier together.
            0 -> {

                // The qualifier text ends in CurrencyFormatter, not CurrencyPriceFormatter.
                // Lookups must pass this exact string, because qualifier matching compares the
                // whole value and the class name would not match.
                module.single<CurrencyPriceFormatter>(
                    qualifier = StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.CurrencyFormatter"),
                    definition = DefinitionDispatcher(12)
                ).bind(GenericFormatter::class)
                // This qualifier repeats the class's own name. As a single, the formatter is built
                // on the first lookup and then reused for every later lookup, whether it is
                // requested as DurationFormatter or as GenericFormatter.
                module.single<DurationFormatter>(
                    qualifier = StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.DurationFormatter"),
                    definition = DefinitionDispatcher(13)
                ).bind(GenericFormatter::class)
                // The qualifier matches the class name. The GenericFormatter binding sits under
                // this same qualifier, so both lookups reach one shared instance.
                module.single<GapDeltaFormatter>(
                    qualifier = StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.GapDeltaFormatter"),
                    definition = DefinitionDispatcher(14)
                ).bind(GenericFormatter::class)
                // Same pattern as the formatters above: a qualified single with GenericFormatter
                // as an extra lookup type.
                module.single<LapTimeFormatter>(
                    qualifier = StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LapTimeFormatter"),
                    definition = DefinitionDispatcher(15)
                ).bind(GenericFormatter::class)
                // The qualifier says LikesFormatter, while the class is LikesNumberFormatter.
                // Callers must use the qualifier string as written here.
                module.single<LikesNumberFormatter>(
                    qualifier = StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter"),
                    definition = DefinitionDispatcher(16)
                ).bind(GenericFormatter::class)
                // This is the last of the six qualified GenericFormatter bindings in this group.
                module.single<TeamNameFormatter>(
                    qualifier = StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"),
                    definition = DefinitionDispatcher(17)
                ).bind(GenericFormatter::class)
                // Groups 7, 26 and 27 add these two analytics definitions as well, so loading any
                // two of those modules together declares them more than once.
                module.defineComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics()
                module.defineComAlvirenMclarenDomainAnalyticsEventDispatcherImpl()

            }

            // HomeViewModel is a factory, so every lookup builds a new instance. It is also bound
            // to MVI and FeedInteractionHost. One lookup of MVI and a separate lookup of
            // FeedInteractionHost therefore return two different HomeViewModel objects, not one
            // shared object.
            1 -> {

                module.factory<HomeViewModel>(
                    qualifier = null,
                    definition = DefinitionDispatcher(18)
                ).binds(
                    arrayOf(
                        MVI::class,
                        FeedInteractionHost::class
                    )
                )

            }

            // Group 2 supplies a single list whose contents come from InterceptorsModule through
            // DispatchLambda.
            2 -> {

                // This InterceptorsModule is created each time the branch runs and is handed to
                // the DispatchLambda. Koin invokes that lambda as the definition when the list is
                // first needed.
                val interceptorsModule = InterceptorsModule()
                // Koin keys definitions by class, and generic arguments are erased at runtime.
                // This unqualified single is therefore what a plain lookup of List resolves to,
                // whatever element type the caller expects. Any other unqualified List definition
                // loaded alongside it would use the same key.
                module.single<List<*>>(
                    qualifier = null,
                    definition = DispatchLambda(interceptorsModule, 24)
                ).bind(List::class)

            }

            // Group 3 has one registration. Each define extension adds the definitions it
            // declares, and their kind and bound types are set inside that function, not in this
            // file.
            3 -> {

                module.defineComAlvirenMclarenDataPermissionsPermissionRepositoryImpl()

            }

            // Group 4 registers the three social-link validation definitions together: a platform
            // resolver, a short-URL resolver and a URL validator.
            4 -> {

                module.defineComAlvirenMclarenDataValidationSocialsValidationSocialPlatformResolver()
                module.defineComAlvirenMclarenDataValidationSocialsValidationTwitterShortUrlResolver()
                module.defineComAlvirenMclarenDataValidationSocialsValidationSocialUrlValidator()

            }

            // Group 5 registers the feature-flag repository together with its local and remote
            // sources as one group.
            5 -> {

                module.defineComAlvirenMclarenDataFeatureflagsRepositoryFeatureFlagRepositoryImpl()
                module.defineComAlvirenMclarenDataFeatureflagsSourceFeatureFlagDataStoreSource()
                module.defineComAlvirenMclarenDataFeatureflagsSourceFirebaseFeatureFlagRemoteSource()

            }

            // Group 6 holds only the paging provider.
            6 -> {

                module.defineComAlvirenMclarenDataPagingPagingProvider()

            }

            // Group 7 contains only the two analytics definitions. Groups 0, 26 and 27 add the
            // same pair next to their other entries.
            7 -> {

                module.defineComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics()
                module.defineComAlvirenMclarenDomainAnalyticsEventDispatcherImpl()

            }

            // Group 8 keeps the ZalbeTec use cases and managers in one group: three use cases and
            // the commentary, polling and countdown managers.
            8 -> {

                module.defineComAlvirenMclarenDomainZalbetecUsecaseLoadZalbeTecDataUseCase()
                module.defineComAlvirenMclarenDomainZalbetecUsecaseZalbeTecUrlBuilder()
                module.defineComAlvirenMclarenDomainZalbetecUsecaseFetchZalbeTecSessionUseCase()
                module.defineComAlvirenMclarenDomainZalbetecManagerZalbeTecCommentaryManager()
                module.defineComAlvirenMclarenDomainZalbetecManagerZalbeTecPollingManager()
                module.defineComAlvirenMclarenDomainZalbetecManagerZalbeTecCountdownManager()

            }

            // Group 9 holds only the gated-content checker.
            9 -> {

                module.defineComAlvirenMclarenDomainGatingGatedContentChecker()

            }

            // Group 10 has two shop URL builders, one plain and one authenticated.
            10 -> {

                module.defineComAlvirenMclarenDomainShopUsecaseBuildShopUrlUseCase()
                module.defineComAlvirenMclarenDomainShopUsecaseBuildAuthenticatedShopUrlUseCase()

            }

            // Group 11 registers the race-weekend table converter alongside the race-weekend view
            // model.
            11 -> {

                module.defineComAlvirenMclarenPresentationSharedSessionRaceWeekendTableConverter()
                module.defineComAlvirenMclarenPresentationSharedSessionStateRaceWeekendViewModel()

            }

            // Group 12 holds five feature-flag use cases for settings, overrides and tabs. Group 5
            // holds the repository and sources.
            12 -> {

                module.defineComAlvirenMclarenDomainFeatureflagsUsecaseGetSettingsFeatureFlagsUseCase()
                module.defineComAlvirenMclarenDomainFeatureflagsUsecaseClearFeatureOverrideUseCase()
                module.defineComAlvirenMclarenDomainFeatureflagsUsecaseSetFeatureOverrideUseCase()
                module.defineComAlvirenMclarenDomainFeatureflagsUsecaseIsFeatureEnabledUseCase()
                module.defineComAlvirenMclarenDomainFeatureflagsUsecaseGetTabFeatureFlagsUseCase()

            }

            // Group 13 holds only the Evrato configuration provider.
            13 -> {

                module.defineComAlvirenMclarenEvratoApiConfigEvratoConfigurationProviderImpl()

            }

            // Group 14 is the largest group, with fourteen feed definitions: use cases, two Impl
            // use cases and the hero-card state manager.
            14 -> {

                module.defineComAlvirenMclarenDomainFeedUsecaseRacingFeedUseCaseImpl()
                module.defineComAlvirenMclarenDomainFeedUsecaseGetLandingItemsUseCase()
                module.defineComAlvirenMclarenDomainFeedUsecaseParseIsoDurationUseCase()
                module.defineComAlvirenMclarenDomainFeedUsecaseCompleteOnboardingUseCase()
                module.defineComAlvirenMclarenDomainFeedUsecaseGetAccessBlockerItemsUseCase()
                module.defineComAlvirenMclarenDomainFeedUsecaseGetScheduleUrlUseCase()
                module.defineComAlvirenMclarenDomainFeedUsecaseGetClubFeedUseCaseImpl()
                module.defineComAlvirenMclarenDomainFeedUsecaseIsOnboardingCompleteUseCase()
                module.defineComAlvirenMclarenDomainFeedUsecaseFetchDynamicPageContentUseCase()
                module.defineComAlvirenMclarenDomainFeedUsecaseCalculateCountdownUseCase()
                module.defineComAlvirenMclarenDomainFeedUsecaseFetchActivityUseCase()
                module.defineComAlvirenMclarenDomainFeedManagerHeroCardStateManager()
                module.defineComAlvirenMclarenDomainFeedUsecaseGetMrcSignupItemsUseCase()
                module.defineComAlvirenMclarenDomainFeedUsecaseActivityFeedUseCaseImpl()

            }

            // Group 15 registers the deep-link dispatcher, parser and two handlers, plus
            // MainViewModel.
            15 -> {

                module.defineComAlvirenMclarenMainNavDeeplinkDeepLinkDispatcherImpl()
                module.defineComAlvirenMclarenMainNavDeeplinkDeepLinkParserImpl()
                module.defineComAlvirenMclarenMainNavDeeplinkHandlersCreateAccountDeepLinkHandler()
                module.defineComAlvirenMclarenMainNavDeeplinkHandlersSignInDeepLinkHandler()
                module.defineComAlvirenMclarenMainMainViewModel()

            }

            // Group 16 holds only the consent configuration provider.
            16 -> {

                module.defineComAlvirenMclarenConsentApiConfigOneTrustConfigurationProviderImpl()

            }

            // Group 17 registers the two web-view interceptor definitions. These are separate from
            // the List single in group 2.
            17 -> {

                module.defineComAlvirenMclarenToolkitWebviewExternalUrlInterceptor()
                module.defineComAlvirenMclarenToolkitWebviewDefaultWebViewInterceptors()

            }

            // Group 18 holds two app-update definitions: a decision repository and a remote config
            // repository. Group 24 holds the matching use cases.
            18 -> {

                module.defineComAlvirenMclarenAppupdateAppUpdateDecisionRepositoryImpl()
                module.defineComAlvirenMclarenAppupdateFirebaseAppUpdateConfigRepository()

            }

            // Group 19 holds two web navigators, one for the shop and one for settings.
            19 -> {

                module.defineComAlvirenMclarenWebLauncherShopWebNavigator()
                module.defineComAlvirenMclarenWebLauncherSettingsWebNavigator()

            }

            // Group 20 holds only the Bloomreach configuration provider.
            20 -> {

                module.defineComAlvirenMclarenBloomreachApiConfigBloomreachConfigurationProviderImpl()

            }

            // Group 21 holds only the article use case.
            21 -> {

                module.defineComAlvirenMclarenDomainArticlesUsecaseArticleUseCase()

            }

            // Group 22 holds three shared data mappers for session times, images and tiers.
            22 -> {

                module.defineComAlvirenMclarenDataCommonMapperSessionTimesMapper()
                module.defineComAlvirenMclarenDataCommonMapperImageMapper()
                module.defineComAlvirenMclarenDataCommonMapperTierMapper()

            }

            // Group 23 holds the time provider, the UI date-time formatter and the ISO 8601
            // timestamp parser.
            23 -> {

                module.defineComAlvirenMclarenDatetimeSystemTimeProvider()
                module.defineComAlvirenMclarenDatetimeUiDateTimeFormatterImpl()
                module.defineComAlvirenMclarenDatetimeIso8601TimestampParserImpl()

            }

            // Group 24 holds the two app-update use cases, dismiss and check.
            24 -> {

                module.defineComAlvirenMclarenDomainAppupdateUsecaseDismissSuggestedUpdateUseCase()
                module.defineComAlvirenMclarenDomainAppupdateUsecaseAppUpdateCheckUseCase()

            }

            // Group 25 is a factory, so each lookup of GetEvratoConfigurationUseCase, or of
            // UseCase through the binding, builds a new object. The UseCase binding has no
            // qualifier, so any other unqualified definition bound to UseCase would share that
            // lookup key.
            25 -> {

                module.factory<GetEvratoConfigurationUseCase>(
                    qualifier = null,
                    definition = ModuleDefinitionFactory(22)
                ).bind(UseCase::class)

            }

            // Group 26 pairs each Evrato listener single with the SDK listener interface it
            // implements.
            26 -> {

                // A lookup of ConnectKitListener and a lookup of EvratoConnectListener both return
                // this one instance, because a single's extra bindings all point at the same
                // object.
                module.single<EvratoConnectListener>(
                    qualifier = null,
                    definition = ModuleDefinitionFactory(23)
                ).bind(ConnectKitListener::class)
                // This is the same pattern for element updates: one shared instance serves both
                // EvratoElementUpdateListener and ElementUpdateListener.
                module.single<EvratoElementUpdateListener>(
                    qualifier = null,
                    definition = ModuleDefinitionFactory(24)
                ).bind(ElementUpdateListener::class)
                // This is the same pattern for event updates: one shared instance serves both
                // EvratoEventUpdateListener and EventUpdateListener.
                module.single<EvratoEventUpdateListener>(
                    qualifier = null,
                    definition = ModuleDefinitionFactory(25)
                ).bind(EventUpdateListener::class)
                // This is the same pattern for project updates: one shared instance serves both
                // EvratoProjectUpdateListener and ProjectUpdateListener.
                module.single<EvratoProjectUpdateListener>(
                    qualifier = null,
                    definition = ModuleDefinitionFactory(26)
                ).bind(ProjectUpdateListener::class)
                // MessageBodyParser gets no extra binding, so it can be found only by its own
                // class.
                module.single<MessageBodyParser>(
                    qualifier = null,
                    definition = ModuleDefinitionFactory(27)
                )
                // Consumers should request EvratoDataSource. The Impl class is also resolvable
                // directly, and both lookups return the same single.
                module.single<EvratoDataSourceImpl>(
                    qualifier = null,
                    definition = ModuleDefinitionFactory(28)
                ).bind(EvratoDataSource::class)
                // Analytics is registered here again, and the Evrato configuration provider
                // from branch 13 is repeated as well. Loading this module together with those
                // modules overrides the earlier registrations.
                module.defineComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics()
                module.defineComAlvirenMclarenDomainAnalyticsEventDispatcherImpl()
                module.defineComAlvirenMclarenEvratoApiConfigEvratoConfigurationProviderImpl()

            }

            // Group 27 registers IdentifyKit, the experience listener and the three Evrato Impl
            // singles, and repeats the analytics pair.
            27 -> {

                // A new EvratoModule is created each time this branch runs. DispatchLambda uses
                // it to supply the IdentifyKit single.
                val evratoModule = EvratoModule()
                // IdentifyKit is both the declared type and the bound type here. The instance is
                // whatever the DispatchLambda returns on first use, and that object is then
                // reused.
                module.single<IdentifyKit>(
                    qualifier = null,
                    definition = DispatchLambda(evratoModule, 25)
                ).bind(IdentifyKit::class)
                // This single has no extra binding, so it is resolvable only as
                // EvratoExperienceListener.
                module.single<EvratoExperienceListener>(
                    qualifier = null,
                    definition = ModuleDefinitionFactory(29)
                )
                // These three singles are exposed through their interfaces:
                // EvratoIdentityProvider, EvratoSdkInitializer and EvratoLauncher. A
                // lookup by interface and a lookup by implementation class yield the same
                // instance.
                module.single<EvratoIdentityProviderImpl>(
                    qualifier = null,
                    definition = DefinitionFactory(0)
                ).bind(EvratoIdentityProvider::class)
                module.single<EvratoSdkInitializerImpl>(
                    qualifier = null,
                    definition = DefinitionFactory(1)
                ).bind(EvratoSdkInitializer::class)
                // EvratoSdkWrapper is the object handed out for EvratoLauncher.
                module.single<EvratoSdkWrapper>(
                    qualifier = null,
                    definition = DefinitionFactory(2)
                ).bind(EvratoLauncher::class)
                // This is the analytics pair again, as in groups 0, 7 and 26.
                module.defineComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics()
                module.defineComAlvirenMclarenDomainAnalyticsEventDispatcherImpl()

            }

            // Group 28 holds two feed-navigation singles with no extra bindings, so callers must
            // request these exact classes.
            28 -> {

                module.single<FeedInteractionNavigationUrlResolver>(
                    qualifier = null,
                    definition = DefinitionFactory(3)
                )
                // HandleFeedItemNavigationUseCase is registered right after the URL resolver and
                // in the same group, so loading this one module provides both.
                module.single<HandleFeedItemNavigationUseCase>(
                    qualifier = null,
                    definition = DefinitionFactory(4)
                )

            }

            else -> {

                // This branch is reached for every index outside 0 to 28. Each push-token use case
                // is a single, so clearing, checking and tracking each reuse one instance for the
                // life of the container.
                module.single<ClearPushTokenUseCase>(
                    qualifier = null,
                    definition = DefinitionFactory(5)
                )
                // This single has no extra binding, so a lookup must name
                // IsPushTokenTrackedUseCase itself.
                module.single<IsPushTokenTrackedUseCase>(
                    qualifier = null,
                    definition = DefinitionFactory(6)
                )
                // This single has no extra binding either, so it is found only as
                // TrackPushTokenUseCase.
                module.single<TrackPushTokenUseCase>(
                    qualifier = null,
                    definition = DefinitionFactory(7)
                )

            }

        }

    }

}
