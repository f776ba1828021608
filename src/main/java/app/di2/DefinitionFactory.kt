/*
 * Builds one dependency per call, choosing what to build by the index it was created with. Each
 * time Koin invokes an instance with a scope and parameters, the when expression picks the
 * constructor for that index. Every argument is resolved from the same scope. Most lookups go by
 * type alone. A few pass a StringQualifier to choose among several bindings of one type: the
 * application scope, the main-immediate, IO and preload-client bindings, and the version string.
 * The table is positional, so reordering branches changes which type an existing index produces.
 */
package app.di2

import com.alviren.mclaren.consent.onetrust.OneTrustCategoryMapper
import com.alviren.mclaren.consent.onetrust.OneTrustConsentDataSource
import com.alviren.mclaren.data.toolkit.preload.CoilImagePreloader
import com.alviren.mclaren.data.toolkit.preload.UrlPreloaderImpl
import com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadBus
import com.alviren.mclaren.domain.navigation.resolver.FeedInteractionNavigationUrlResolver
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.notifications.ClearPushTokenUseCase
import com.alviren.mclaren.domain.notifications.IsPushTokenTrackedUseCase
import com.alviren.mclaren.domain.notifications.TrackPushTokenUseCase
import com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase
import com.alviren.mclaren.domain.permissions.usecase.PermissionStageProviderUseCase
import com.alviren.mclaren.domain.permissions.usecase.PermissionStateSetterUseCase
import com.alviren.mclaren.domain.shop.model.ShopBaseUrl
import com.alviren.mclaren.domain.shop.model.ShopQueryParams
import com.alviren.mclaren.domain.standings.GetStandingsIndexUseCase
import com.alviren.mclaren.presentation.features.notifications.NotificationsViewModel
import com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationViewModel
import com.alviren.mclaren.presentation.features.onboarding.landing.LandingViewModel
import com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupViewModel
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingViewModel
import com.alviren.mclaren.presentation.features.privacy.PrivacyViewModel
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel
import com.alviren.mclaren.presentation.features.racing.RacingViewModel
import com.alviren.mclaren.presentation.features.security.SecurityViewModel
import com.alviren.mclaren.presentation.features.settings.SettingsViewModel
import com.alviren.mclaren.presentation.features.shop.ShopViewModel
import com.alviren.mclaren.presentation.evrato.impl.EvratoIdentityProviderImpl
import com.alviren.mclaren.presentation.evrato.impl.EvratoSdkInitializerImpl
import com.alviren.mclaren.presentation.evrato.impl.EvratoSdkWrapper
import com.alviren.mclaren.presentation.permissions.PermissionViewModel
import com.alviren.mclaren.presentation.permissions.usecase.AndroidPlatformPermissionChecker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin definition factory; the index selects which dependency is built.
class DefinitionFactory(val definitionIndex: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Each call runs the constructor again, so it returns a fresh object built from the scope's
     * current bindings. The parameters holder is not read, and every argument comes from the
     * scope. Only 0 through 28 are matched explicitly. Any other value, such as 29 or -1, falls to
     * the else branch and builds GetStandingsIndexUseCase. For example, DefinitionFactory(13)
     * yields a new OneTrustCategoryMapper on every call, and DefinitionFactory(40) yields the
     * standings use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (definitionIndex) {
        // Only applicationScope carries a qualifier here. The other four arguments are found by
        // their declared parameter types, so each type needs a binding in the scope that Koin can
        // resolve without a name.
        0 -> EvratoIdentityProviderImpl(
            authService = scope.get(null, null),
            exchangeTokenUseCase = scope.get(null, null),
            logger = scope.get(null, null),
            applicationScope = scope.get(StringQualifier("com.alviren.mclaren.di.ApplicationScope"), null),
            identifyKit = scope.get(null, null),
        )

        // All three arguments are unqualified type lookups. If any type is missing from the scope,
        // Koin fails the whole construction rather than passing a null.
        1 -> EvratoSdkInitializerImpl(
            androidContext = scope.get(null, null),
            getEvratoConfigurationUseCase = scope.get(null, null),
            logger = scope.get(null, null),
        )

        // Two arguments need names. The application scope uses the same qualifier string as index
        // 0. The dispatcher uses the main-immediate qualifier. Changing either string makes Koin
        // look for a different binding, or for one that does not exist.
        2 -> EvratoSdkWrapper(
            context = scope.get(null, null),
            identityProvider = scope.get(null, null),
            webExperiencePreloadRequestFlow = scope.get(null, null),
            logger = scope.get(null, null),
            applicationScope = scope.get(StringQualifier("com.alviren.mclaren.di.ApplicationScope"), null),
            mainDispatcher = scope.get(StringQualifier("com.alviren.mclaren.di.MainImmediateDispatcher"), null),
        )

        // The explicit type argument fixes the lookup to ShopBaseUrl instead of relying on
        // inference from the parameter type. It still has no qualifier, so one unnamed ShopBaseUrl
        // binding must exist.
        3 -> FeedInteractionNavigationUrlResolver(
            shopBaseUrl = scope.get<ShopBaseUrl>(null, null),
            logger = scope.get(null, null),
        )

        // The urlResolver argument is looked up by its parameter type with no qualifier, like the
        // other three arguments.
        4 -> HandleFeedItemNavigationUseCase(
            gatedContentChecker = scope.get(null, null),
            urlResolver = scope.get(null, null),
            isFeatureEnabledUseCase = scope.get(null, null),
            logger = scope.get(null, null),
        )

        // Indices 5, 6 and 7 each take a single notifications argument by type. Whether they
        // receive one shared object or separate ones depends on how that type is bound in the
        // scope.
        5 -> ClearPushTokenUseCase(
            notifications = scope.get(null, null),
        )

        6 -> IsPushTokenTrackedUseCase(
            notifications = scope.get(null, null),
        )

        7 -> TrackPushTokenUseCase(
            notifications = scope.get(null, null),
        )

        // All six arguments are unqualified. The three push-token use cases are resolved by type,
        // so they come from whatever bindings the scope holds for those types.
        8 -> NotificationsViewModel(
            analytics = scope.get(null, null),
            permissionChecker = scope.get(null, null),
            trackPushTokenUseCase = scope.get(null, null),
            isPushTokenTrackedUseCase = scope.get(null, null),
            clearPushTokenUseCase = scope.get(null, null),
            evaluatePermissionStageUseCase = scope.get(null, null),
        )

        9 -> GuestUserConfirmationViewModel(
            analytics = scope.get(null, null),
            signupUseCase = scope.get(null, null),
        )

        10 -> LandingViewModel(
            analytics = scope.get(null, null),
            getLandingItemsUseCase = scope.get(null, null),
            loginUseCase = scope.get(null, null),
            signupUseCase = scope.get(null, null),
        )

        11 -> MrcSignupViewModel(
            getMrcSignupItemsUseCase = scope.get(null, null),
            loginUseCase = scope.get(null, null),
            signupUseCase = scope.get(null, null),
            consentDataSource = scope.get(null, null),
            analytics = scope.get(null, null),
        )

        12 -> NotificationOnboardingViewModel(
            completeOnboardingUseCase = scope.get(null, null),
            checker = scope.get(null, null),
            evaluatePermissionStageUseCase = scope.get(null, null),
            trackPushTokenUseCase = scope.get(null, null),
            userProfileFlowUseCase = scope.get(null, null),
        )

        // The mapper is built with no dependencies. Each invocation creates a separate instance
        // unless Koin caches the result of this definition.
        13 -> OneTrustCategoryMapper()

        // categoryMapper is resolved by type like every other argument here, with no qualifier.
        14 -> OneTrustConsentDataSource(
            androidContext = scope.get(null, null),
            oneTrustSdk = scope.get(null, null),
            configurationProvider = scope.get(null, null),
            categoryMapper = scope.get(null, null),
            logger = scope.get(null, null),
        )

        15 -> EvaluatePermissionStageUseCase(
            repository = scope.get(null, null),
        )

        16 -> PermissionStageProviderUseCase(
            repository = scope.get(null, null),
        )

        17 -> PermissionStateSetterUseCase(
            repository = scope.get(null, null),
        )

        18 -> AndroidPlatformPermissionChecker(
            context = scope.get(null, null),
        )

        19 -> PermissionViewModel(
            checker = scope.get(null, null),
            evaluatePermissionStageUseCase = scope.get(null, null),
        )

        // The IO dispatcher is chosen by its StringQualifier. imageLoader, builder and logger are
        // matched by type alone.
        20 -> CoilImagePreloader(
            imageLoader = scope.get(null, null),
            builder = scope.get(null, null),
            ioDispatcher = scope.get(StringQualifier("com.alviren.mclaren.di.IODispatcher"), null),
            logger = scope.get(null, null),
        )

        // The HTTP client is taken from the binding named by the preload qualifier. An unnamed
        // client of the same type in the scope is not used for this argument.
        21 -> UrlPreloaderImpl(
            client = scope.get(StringQualifier("com.alviren.mclaren.data.toolkit.preload.PreloadHttpClient"), null),
        )

        // Like index 13, this takes no constructor arguments and reads nothing from the scope.
        22 -> WebExperiencePreloadBus()

        23 -> PrivacyViewModel(
            analyticsDispatcher = scope.get(null, null),
            consentDataSource = scope.get(null, null),
        )

        // This is the largest argument list here. savedStateHandle is resolved through scope.get
        // like the other twelve arguments. Construction succeeds only if the scope can supply all
        // thirteen types.
        24 -> ZalbeTecViewModel(
            savedStateHandle = scope.get(null, null),
            loadZalbeTecDataUseCase = scope.get(null, null),
            fetchZalbeTecSessionUseCase = scope.get(null, null),
            countdownManager = scope.get(null, null),
            pollingManager = scope.get(null, null),
            commentaryManager = scope.get(null, null),
            lifecycleObserver = scope.get(null, null),
            userProfileFlowUseCase = scope.get(null, null),
            loginUseCase = scope.get(null, null),
            signupUseCase = scope.get(null, null),
            handleFeedItemNavigationUseCase = scope.get(null, null),
            isFeatureEnabledUseCase = scope.get(null, null),
            analytics = scope.get(null, null),
        )

        25 -> RacingViewModel(
            racingFeedUseCase = scope.get(null, null),
            analytics = scope.get(null, null),
            handleFeedItemNavigationUseCase = scope.get(null, null),
            isFeatureEnabledUseCase = scope.get(null, null),
        )

        26 -> SecurityViewModel(
            settingsWebNavigator = scope.get(null, null),
            getSettingsFeatureFlagsUseCase = scope.get(null, null),
            deleteAccountUseCase = scope.get(null, null),
            analytics = scope.get(null, null),
        )

        // appVersion is the only lookup that requests a plain String. It uses an explicit type
        // argument together with the AppVersionString qualifier, so it resolves the named String
        // binding rather than some other String in the scope.
        27 -> SettingsViewModel(
            userProfileFlowUseCase = scope.get(null, null),
            loginUseCase = scope.get(null, null),
            signupUseCase = scope.get(null, null),
            signOutUseCase = scope.get(null, null),
            settingsWebNavigator = scope.get(null, null),
            appVersion = scope.get<String>(StringQualifier("com.alviren.mclaren.domain.appupdate.di.AppVersionString"), null),
            getSettingsFeatureFlagsUseCase = scope.get(null, null),
            analytics = scope.get(null, null),
        )

        // queryParams names its type explicitly as ShopQueryParams. productParams and the other
        // arguments rely on type inference from the constructor parameters, with no qualifier.
        28 -> ShopViewModel(
            buildShopUrlUseCase = scope.get(null, null),
            productParams = scope.get(null, null),
            analytics = scope.get(null, null),
            queryParams = scope.get<ShopQueryParams>(null, null),
            logger = scope.get(null, null),
            userProfileFlowUseCase = scope.get(null, null),
        )

        else -> GetStandingsIndexUseCase(
            repository = scope.get(null, null),
        )
    }
}
