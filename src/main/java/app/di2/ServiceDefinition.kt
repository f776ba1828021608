/*
 * Builds one of thirty dependencies for Koin, with caseIndex picking the branch, so one class can
 * back many definitions. Each branch constructs its object and fetches every constructor argument
 * from the given scope with scope.get. It passes no parameters, and no qualifier except where a
 * StringQualifier picks a particular HttpClient, CoroutineScope or GenericFormatter. Branches
 * never call one another: when an object needs a type that another branch builds, it asks the
 * scope, and the container decides which instance arrives. Arguments resolve in the order written,
 * and a missing binding makes scope.get throw before the constructor runs.
 */
package app.di2

import android.app.NotificationManager
import android.content.Context

import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProvider
import com.alviren.mclaren.bloomreach.impl.BloomreachAnalyticsImpl
import com.alviren.mclaren.bloomreach.impl.BloomreachNotificationsImpl
import com.alviren.mclaren.bloomreach.impl.BloomreachPushNotificationHandler
import com.alviren.mclaren.bloomreach.impl.BloomreachSdkInitializerImpl
import com.alviren.mclaren.bloomreach.impl.PushTokenStorage
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.data.apis.auth.datasource.UserProfileDataSource
import com.alviren.mclaren.data.apis.auth.repository.UserProfileRepository
import com.alviren.mclaren.data.apis.auth.token.AuthTokenManagerImpl
import com.alviren.mclaren.data.apis.auth.usecase.GetUserProfileUseCase
import com.alviren.mclaren.data.apis.auth.usecase.UserProfileFlowUseCaseImpl
import com.alviren.mclaren.data.apis.commentary.LiveCommentaryRepositoryImpl
import com.alviren.mclaren.data.apis.commentary.mapper.CommentaryMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.FeaturedLinkCardMapper
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.datastore.KeyValueStorage
import com.alviren.mclaren.data.toolkit.notifications.PushNotificationHandler
import com.alviren.mclaren.data.toolkit.notifications.PushTokenProvider
import com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender
import com.alviren.mclaren.data.toolkit.video.BrightcovePlayerManagerImpl
import com.alviren.mclaren.data.toolkit.video.BrightcovePlayerRegistry
import com.alviren.mclaren.data.toolkit.video.InMemoryPlayerStateStore
import com.alviren.mclaren.data.toolkit.video.utils.BrightcoveCatalogLoader
import com.alviren.mclaren.datetime.UiDateTimeFormatter
import com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics
import com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer
import com.alviren.mclaren.dependencies.bloomreach.TrackSessionEndUseCase
import com.alviren.mclaren.dependencies.bloomreach.TrackSessionStartUseCase
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.EventDispatcher
import com.alviren.mclaren.domain.auth.repository.AuthRepository
import com.alviren.mclaren.domain.auth.session.AuthService
import com.alviren.mclaren.domain.auth.usecase.BuildAuthenticatedUrlUseCase
import com.alviren.mclaren.domain.auth.usecase.DeleteAccountUseCase
import com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.auth.usecase.RefreshSessionUseCase
import com.alviren.mclaren.domain.auth.usecase.SignOutUseCase
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.consent.AwaitConsentInitializationUseCase
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import com.alviren.mclaren.domain.feed.usecase.FetchActivityUseCase
import com.alviren.mclaren.domain.feed.usecase.FetchDynamicPageContentUseCase
import com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCase
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.standings.GetStandingsIndexUseCase
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.video.PlayerRegistry
import com.alviren.mclaren.domain.toolkit.video.PlayerStateStore
import com.alviren.mclaren.domain.toolkit.video.model.VideoProvider
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.evrato.api.datasource.EvratoDataSource
import com.alviren.mclaren.presentation.features.club.ClubViewModel
import com.alviren.mclaren.presentation.features.discover.DiscoverViewModel
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel

import io.ktor.client.HttpClient

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin definition body; caseIndex selects which dependency is built.
class ServiceDefinition(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Any index outside 0 to 28 builds FeaturedLinkCardMapper, so an out-of-range index yields that
   * mapper instead of failing.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (caseIndex) {
    // Both arguments are plain type lookups, so the SecureCredentialsManager must itself be
    // registered in the container or this branch throws.
    0 -> AuthTokenManagerImpl(
      secureCredentialsManager = scope.get<SecureCredentialsManager>(null, null),
      appLogger = scope.get<Logger>(null, null),
    )
    // Needs two separate bindings, the profile repository and the auth repository, resolved in
    // that order.
    1 -> GetUserProfileUseCase(
      userProfileRepository = scope.get<UserProfileRepository>(null, null),
      authRepository = scope.get<AuthRepository>(null, null),
    )
    // Takes only the AuthService, the same type that cases 5, 7, 8, 9 and 10 receive; whether they
    // share one instance is decided by that service's registration, not here.
    2 -> UserProfileFlowUseCaseImpl(
      authService = scope.get<AuthService>(null, null),
    )
    // The qualifier string must match, character for character, the one the profile HttpClient was
    // registered under; an unqualified HttpClient binding does not satisfy this lookup.
    3 -> UserProfileDataSource(
      profileHttpClient = scope.get<HttpClient>(StringQualifier("com.alviren.mclaren.data.apis.auth.di.ProfileHttpClient"), null),
    )
    // Has no constructor arguments, so nothing is resolved; a new object is made on every invoke,
    // and any sharing depends on how the definition is registered.
    4 -> BuildAuthenticatedUrlUseCase()
    5 -> DeleteAccountUseCase(
      authService = scope.get<AuthService>(null, null),
    )
    // Unlike its neighbours, this use case is wired to AuthRepository rather than AuthService.
    6 -> GetSessionExchangeTokenUseCase(
      authRepository = scope.get<AuthRepository>(null, null),
    )
    7 -> LoginUseCase(
      authService = scope.get<AuthService>(null, null),
    )
    8 -> RefreshSessionUseCase(
      authService = scope.get<AuthService>(null, null),
    )
    9 -> SignOutUseCase(
      authService = scope.get<AuthService>(null, null),
    )
    10 -> SignupUseCase(
      authService = scope.get<AuthService>(null, null),
    )
    // Session start and end tracking both ask for the BloomreachAnalytics type; case 13 builds
    // BloomreachAnalyticsImpl.
    11 -> TrackSessionEndUseCase(
      analyticsProvider = scope.get<BloomreachAnalytics>(null, null),
    )
    12 -> TrackSessionStartUseCase(
      analyticsProvider = scope.get<BloomreachAnalytics>(null, null),
    )
    // Its sdkInitializer is looked up as BloomreachSdkInitializer; case 16 builds
    // BloomreachSdkInitializerImpl, and this object gets whatever that binding provides.
    13 -> BloomreachAnalyticsImpl(
      sdkInitializer = scope.get<BloomreachSdkInitializer>(null, null),
      logger = scope.get<Logger>(null, null),
      dispatcher = scope.get<EventDispatcher>(null, null),
    )
    // Resolves five arguments, including a PushNotificationHandler (case 15 builds
    // BloomreachPushNotificationHandler) and the PushTokenStorage that case 17 builds; the
    // coroutine scope comes only from the ApplicationScope-qualified binding.
    14 -> BloomreachNotificationsImpl(
      pushTokenProvider = scope.get<PushTokenProvider>(null, null),
      pushNotificationHandler = scope.get<PushNotificationHandler>(null, null),
      pushTokenStorage = scope.get<PushTokenStorage>(null, null),
      logger = scope.get<Logger>(null, null),
      applicationScope = scope.get<CoroutineScope>(StringQualifier("com.alviren.mclaren.di.ApplicationScope"), null),
    )
    // Context and NotificationManager are resolved by type, so each needs its own binding in the
    // container.
    15 -> BloomreachPushNotificationHandler(
      context = scope.get<Context>(null, null),
      notificationManager = scope.get<NotificationManager>(null, null),
      logger = scope.get<Logger>(null, null),
    )
    // Uses the same Context lookup as case 15, plus the BloomreachConfigurationProvider binding.
    16 -> BloomreachSdkInitializerImpl(
      context = scope.get<Context>(null, null),
      configProvider = scope.get<BloomreachConfigurationProvider>(null, null),
      logger = scope.get<Logger>(null, null),
    )
    // Keeps tokens through the generic KeyValueStorage binding; case 14 receives this object by
    // type.
    17 -> PushTokenStorage(
      storage = scope.get<KeyValueStorage>(null, null),
    )
    // Requests the nested VideoProvider.Brightcove type, so that exact type, not VideoProvider
    // itself, must be bound.
    18 -> BrightcoveCatalogLoader(
      brightcoveProvider = scope.get<VideoProvider.Brightcove>(null, null),
    )
    // Combines the loader that case 18 builds with the PlayerRegistry and PlayerStateStore types;
    // cases 20 and 21 build BrightcovePlayerRegistry and InMemoryPlayerStateStore.
    19 -> BrightcovePlayerManagerImpl(
      brightcoveCatalogLoader = scope.get<BrightcoveCatalogLoader>(null, null),
      playerRegistry = scope.get<PlayerRegistry>(null, null),
      playerStateStore = scope.get<PlayerStateStore>(null, null),
    )
    // Registry and state store take no arguments, so each invoke creates a new object without
    // touching the scope.
    20 -> BrightcovePlayerRegistry()
    21 -> InMemoryPlayerStateStore()
    // Resolves eight dependencies in the order listed; the login, signup and sign-out use cases
    // are the types built by cases 7, 10 and 9.
    22 -> ClubViewModel(
      analytics = scope.get<Analytics>(null, null),
      loginUseCase = scope.get<LoginUseCase>(null, null),
      signupUseCase = scope.get<SignupUseCase>(null, null),
      signOutUseCase = scope.get<SignOutUseCase>(null, null),
      getClubFeedUseCase = scope.get<GetClubFeedUseCase>(null, null),
      userProfileFlowUseCase = scope.get<UserProfileFlowUseCase>(null, null),
      handleFeedItemNavigationUseCase = scope.get<HandleFeedItemNavigationUseCase>(null, null),
      isFeatureEnabledUseCase = scope.get<IsFeatureEnabledUseCase>(null, null),
    )
    // Needs a date-time formatter and a web preload sender besides the logger; case 24 asks for
    // this mapper by type.
    23 -> CommentaryMapper(
      appLogger = scope.get<Logger>(null, null),
      uiDateTimeFormatter = scope.get<UiDateTimeFormatter>(null, null),
      webExperiencePreloadRequestSender = scope.get<WebExperiencePreloadRequestSender>(null, null),
    )
    // Joins the Evrato data source with the CommentaryMapper built in case 23.
    24 -> LiveCommentaryRepositoryImpl(
      remoteDataSource = scope.get<EvratoDataSource>(null, null),
      commentaryMapper = scope.get<CommentaryMapper>(null, null),
    )
    // Depends only on the ConsentDataSource binding.
    25 -> AwaitConsentInitializationUseCase(
      consentDataSource = scope.get<ConsentDataSource>(null, null),
    )
    // The smallest view model here, needing only Analytics.
    26 -> DiscoverViewModel(
      analytics = scope.get<Analytics>(null, null),
    )
    // Shares the navigation, feature flag and Analytics lookups with case 22, adding the page
    // content and standings use cases.
    27 -> DynamicPageViewModel(
      fetchDynamicPageContentUseCase = scope.get<FetchDynamicPageContentUseCase>(null, null),
      handleFeedItemNavigationUseCase = scope.get<HandleFeedItemNavigationUseCase>(null, null),
      isFeatureEnabledUseCase = scope.get<IsFeatureEnabledUseCase>(null, null),
      getStandingsIndexUseCase = scope.get<GetStandingsIndexUseCase>(null, null),
      analytics = scope.get<Analytics>(null, null),
    )
    // Case 28 is the last explicit index; every other value, 29 or negative alike, builds the
    // FeaturedLinkCardMapper below, whose GenericFormatter is the one registered under the
    // TeamNameFormatter qualifier.
    28 -> HeroCardViewModel(
      heroCardStateManager = scope.get<HeroCardStateManager>(null, null),
      fetchActivityUseCase = scope.get<FetchActivityUseCase>(null, null),
    )
    else -> FeaturedLinkCardMapper(
      baseMapper = scope.get<FeedItemBaseMapper>(null, null),
      tierMapper = scope.get<TierMapper>(null, null),
      imageMapper = scope.get<ImageMapper>(null, null),
      teamNameFormatter = scope.get<GenericFormatter>(StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"), null),
    )
  }
}
