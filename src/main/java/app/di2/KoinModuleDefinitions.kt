/*
 * Depending on the integer it was built with, each instance either fills a Koin Module with
 * definitions or does one small job on the argument it is given. Every call goes through invoke,
 * which picks a branch from caseIndex and casts the untyped argument to the type that branch
 * expects, so callers must pair each index with the right argument type or the cast fails. Module
 * branches declare view models as factories (a new instance per lookup) and use cases, SDK clients
 * and system services as singles (one shared instance per container), mostly with extra bound
 * types so they can be looked up by interface. The other branches query text-processing
 * activities, register the article detail destination with two deep links, build preview values,
 * set a button role or configure an OkHttp builder. The only state an instance holds is its
 * caseIndex.
 */
package app.di2

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.consent.onetrust.CategoryMapper
import com.alviren.mclaren.consent.onetrust.OneTrustCategoryMapper
import com.alviren.mclaren.consent.onetrust.OneTrustConsentDataSource
import com.alviren.mclaren.consent.onetrust.di.OneTrustConsentModule
import com.alviren.mclaren.data.toolkit.preload.CoilImagePreloader
import com.alviren.mclaren.data.toolkit.preload.ImagePreloader
import com.alviren.mclaren.data.toolkit.preload.PreloadModule
import com.alviren.mclaren.data.toolkit.preload.UrlPreloader
import com.alviren.mclaren.data.toolkit.preload.UrlPreloaderImpl
import com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadBus
import com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.common.model.session.RaceWeekend
import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.domain.common.model.session.SessionTimes
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker
import com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase
import com.alviren.mclaren.domain.permissions.usecase.PermissionStageProviderUseCase
import com.alviren.mclaren.domain.permissions.usecase.PermissionStateSetterUseCase
import com.alviren.mclaren.domain.standings.GetStandingsIndexUseCase
import com.alviren.mclaren.domain.standings.SetStandingsIndexUseCase
import com.alviren.mclaren.domain.standings.StandingsIndexRepository
import com.alviren.mclaren.domain.web.usecase.BuildAuthenticatedWebAppUrlUseCase
import com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow
import com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreen
import com.alviren.mclaren.presentation.features.article_detail.nav.ArticleDetailGraph
import com.alviren.mclaren.presentation.features.article_detail.preview.RaceWeekendSchedulePreviewData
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
import com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost
import com.alviren.mclaren.presentation.permissions.PermissionViewModel
import com.alviren.mclaren.presentation.permissions.usecase.AndroidPlatformPermissionChecker
import com.alviren.mclaren.presentation.shared.session.TimeZoneMode
import com.alviren.mclaren.serialization.SerializationModule
import com.alviren.mclaren.systemservices.SystemServicesModule
import com.alviren.mclaren.toolkit.navigation.composableWithBackStackEntry
import com.alviren.mclaren.usecase.SuspendingUseCase
import com.alviren.mclaren.usecase.UseCase
import com.alviren.mclaren.web.launcher.tablauncher.ChromeTabsLauncher
import com.alviren.mclaren.web.launcher.tablauncher.DefaultChromeTabsLauncher
import io.ktor.client.HttpClient
import io.ktor.serialization.ContentConverter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.ksp.generated.defineComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics
import org.koin.ksp.generated.defineComAlvirenMclarenDomainAnalyticsEventDispatcherImpl
import org.koin.ksp.generated.defineComAlvirenMclarenToolkitWebviewExternalUrlInterceptor
import org.koin.ksp.generated.defineComAlvirenMclarenToolkitWebviewDefaultWebViewInterceptors
import org.koin.ksp.generated.defineComAlvirenMclarenDomainShopUsecaseBuildShopUrlUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainShopUsecaseBuildAuthenticatedShopUrlUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainAppupdateUsecaseDismissSuggestedUpdateUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainAppupdateUsecaseAppUpdateCheckUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeatureflagsUsecaseGetSettingsFeatureFlagsUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeatureflagsUsecaseClearFeatureOverrideUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeatureflagsUsecaseSetFeatureOverrideUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeatureflagsUsecaseIsFeatureEnabledUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenDomainFeatureflagsUsecaseGetTabFeatureFlagsUseCase
import org.koin.ksp.generated.defineComAlvirenMclarenPresentationSharedSessionRaceWeekendTableConverter
import org.koin.ksp.generated.defineComAlvirenMclarenPresentationSharedSessionStateRaceWeekendViewModel
import org.koin.ksp.generated.defineComAlvirenMclarenWebLauncherShopWebNavigator
import org.koin.ksp.generated.defineComAlvirenMclarenWebLauncherSettingsWebNavigator

/** One function object per [caseIndex]: Koin module declarations, navigation setup and small helpers. */
class KoinModuleDefinitions(val caseIndex: Int) : (Any?) -> Any? {
  /**
   * The result is whatever the chosen branch returns: Unit for every module declaration and for
   * the helpers that return nothing, a list for 19, a Boolean for 24, preview data for 25 and a
   * String for 26. Any index outside 0 to 28, negatives included, goes to navigation, so an
   * unexpected index with a non-builder argument fails in that cast rather than at dispatch.
   */
  override fun invoke(p1: Any?): Any? = when (caseIndex) {
    0 -> declareEmptyModule(p1)
    1 -> declareNotificationsModule(p1)
    2 -> declareOnboardingModule(p1)
    3 -> declareOneTrustConsentModule(p1)
    4 -> declarePermissionUseCasesModule(p1)
    5 -> declarePermissionsModule(p1)
    6 -> declarePreloadModule(p1)
    7 -> declarePrivacyModule(p1)
    8 -> declareZalbeTecModule(p1)
    9 -> declareRacingModule(p1)
    10 -> declareSecurityModule(p1)
    11 -> declareSerializationModule(p1)
    12 -> declareSettingsModule(p1)
    13 -> declareOtherEmptyModule(p1)
    14 -> declareShopModule(p1)
    15 -> declareStandingsModule(p1)
    16 -> declareSystemServicesModule(p1)
    17 -> declareWebModule(p1)
    18 -> declareWebLauncherModule(p1)
    19 -> queryProcessTextActivities(p1)
    20 -> articleDetailNavigation(p1)
    21 -> ktorContentTypeDeepLink(p1)
    22 -> allMediaDeepLink(p1)
    23 -> configureContentConverter(p1)
    24 -> acceptAnyThrowable(p1)
    25 -> previewRaceWeekend(p1)
    26 -> previewCommentaryItem(p1)
    27 -> previewFeedInteractions(p1)
    28 -> buttonRoleSemantics(p1)
    else -> navigation(p1)
  }

  /**
   * Only checks the argument type and declares nothing, so the module stays empty; case 13 behaves
   * the same way.
   */
  private fun declareEmptyModule(p: Any?) {
    p as Module
  }

  private fun declareNotificationsModule(p: Any?) {
    with(p as Module) {
      // factoryOf builds a new view model on every lookup, and bind also indexes it under MVI, so
      // it can be resolved as MVI as well as by its own class.
      factoryOf(::NotificationsViewModel) bind MVI::class
    }
  }

  private fun declareOnboardingModule(p: Any?) {
    with(p as Module) {
      // All four onboarding view models carry MVI as their extra type, so getAll of MVI collects
      // them together with the others bound that way, while each stays resolvable by its concrete
      // class.
      factoryOf(::GuestUserConfirmationViewModel) bind MVI::class
      factoryOf(::LandingViewModel) bind MVI::class
      factoryOf(::MrcSignupViewModel) bind MVI::class
      factoryOf(::NotificationOnboardingViewModel) bind MVI::class
    }
  }

  private fun declareOneTrustConsentModule(p: Any?) {
    with(p as Module) {
      // with makes a new OneTrustConsentModule instance the receiver, so oneTrustSdk inside the
      // definition lambda is called on that instance, which the lambda captures.
      with(OneTrustConsentModule()) {
        // createdAtStart = false defers building the SDK object until its first lookup; get()
        // resolves the argument from the same container at that moment, so that dependency must
        // already be declared in a loaded module or the lookup fails then.
        single<OTPublishersHeadlessSDK>(createdAtStart = false, definition = { oneTrustSdk(get()) }) bind
          OTPublishersHeadlessSDK::class
        // singleOf resolves each constructor parameter from the container when the single is first
        // created, then hands out that one instance on later lookups.
        singleOf(::OneTrustCategoryMapper) bind CategoryMapper::class
        singleOf(::OneTrustConsentDataSource) bind ConsentDataSource::class
      }
    }
  }

  private fun declarePermissionUseCasesModule(p: Any?) {
    with(p as Module) {
      // Each use case is a single bound both to its own class and to SuspendingUseCase, so getAll
      // of SuspendingUseCase returns all three along with any others bound to that type.
      singleOf(::EvaluatePermissionStageUseCase) bind SuspendingUseCase::class
      singleOf(::PermissionStageProviderUseCase) bind SuspendingUseCase::class
      singleOf(::PermissionStateSetterUseCase) bind SuspendingUseCase::class
    }
  }

  private fun declarePermissionsModule(p: Any?) {
    with(p as Module) {
      // The checker is shared as one instance, while each PermissionViewModel lookup builds a
      // fresh view model.
      singleOf(::AndroidPlatformPermissionChecker) bind PlatformPermissionChecker::class
      factoryOf(::PermissionViewModel) bind MVI::class
      // These KSP-generated define functions add the definitions generated for those classes; the
      // same four calls also appear in declareSettingsModule, so loading both modules declares
      // them twice.
      defineComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics()
      defineComAlvirenMclarenDomainAnalyticsEventDispatcherImpl()
      defineComAlvirenMclarenToolkitWebviewExternalUrlInterceptor()
      defineComAlvirenMclarenToolkitWebviewDefaultWebViewInterceptors()
    }
  }

  private fun declarePreloadModule(p: Any?) {
    with(p as Module) {
      // PreloadModule supplies httpClient and okHttpClient through the with receiver; the classes
      // declared with singleOf take their constructor arguments from the container instead.
      with(PreloadModule()) {
        singleOf(::CoilImagePreloader) bind ImagePreloader::class
        singleOf(::UrlPreloaderImpl) bind UrlPreloader::class
        // One WebExperiencePreloadBus is indexed under both the sender type and the flow type, so
        // a lookup by either type returns that same object.
        singleOf(::WebExperiencePreloadBus) binds arrayOf(
          WebExperiencePreloadRequestSender::class,
          WebExperiencePreloadRequestFlow::class,
        )
        // The named qualifier carries over to the extra HttpClient binding, so this client is
        // found only when that same name is given; an unqualified HttpClient request does not
        // match it.
        single<HttpClient>(
          qualifier = named("com.alviren.mclaren.data.toolkit.preload.PreloadHttpClient"),
          definition = { httpClient() },
        ) bind HttpClient::class
        // Built lazily on first lookup and registered without a qualifier, unlike the HttpClient
        // above.
        single<OkHttpClient>(createdAtStart = false, definition = { okHttpClient() }) bind OkHttpClient::class
      }
    }
  }

  private fun declarePrivacyModule(p: Any?) {
    with(p as Module) {
      factoryOf(::PrivacyViewModel) bind MVI::class
    }
  }

  private fun declareZalbeTecModule(p: Any?) {
    with(p as Module) {
      // Same pattern as the other single-view-model modules: a new instance per lookup, also
      // indexed under MVI.
      factoryOf(::ZalbeTecViewModel) bind MVI::class
    }
  }

  private fun declareRacingModule(p: Any?) {
    with(p as Module) {
      // Indexed under both MVI and FeedInteractionHost; as a factory, each lookup through either
      // type builds a separate instance, so the MVI lookup and the host lookup do not return the
      // same object.
      factoryOf(::RacingViewModel) binds arrayOf(MVI::class, FeedInteractionHost::class)
    }
  }

  private fun declareSecurityModule(p: Any?) {
    with(p as Module) {
      factoryOf(::SecurityViewModel) bind MVI::class
    }
  }

  private fun declareSerializationModule(p: Any?) {
    with(p as Module) {
      with(SerializationModule()) {
        // json() runs once, on the first request, and the resulting instance is shared by every
        // lookup of Json in the container.
        single<Json>(createdAtStart = false, definition = { json() }) bind Json::class
      }
    }
  }

  private fun declareSettingsModule(p: Any?) {
    with(p as Module) {
      // Besides the settings view model, this adds the KSP-generated definitions for analytics,
      // shop URLs, app update checks, feature flags, web view interceptors, race weekend state and
      // two web navigators; whether each is a single or a factory is decided by the generated
      // code, not here.
      factoryOf(::SettingsViewModel) bind MVI::class
      defineComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics()
      defineComAlvirenMclarenDomainAnalyticsEventDispatcherImpl()
      defineComAlvirenMclarenDomainShopUsecaseBuildShopUrlUseCase()
      defineComAlvirenMclarenDomainShopUsecaseBuildAuthenticatedShopUrlUseCase()
      defineComAlvirenMclarenDomainAppupdateUsecaseDismissSuggestedUpdateUseCase()
      defineComAlvirenMclarenDomainAppupdateUsecaseAppUpdateCheckUseCase()
      defineComAlvirenMclarenDomainFeatureflagsUsecaseGetSettingsFeatureFlagsUseCase()
      defineComAlvirenMclarenDomainFeatureflagsUsecaseClearFeatureOverrideUseCase()
      defineComAlvirenMclarenDomainFeatureflagsUsecaseSetFeatureOverrideUseCase()
      defineComAlvirenMclarenDomainFeatureflagsUsecaseIsFeatureEnabledUseCase()
      defineComAlvirenMclarenDomainFeatureflagsUsecaseGetTabFeatureFlagsUseCase()
      defineComAlvirenMclarenToolkitWebviewExternalUrlInterceptor()
      defineComAlvirenMclarenToolkitWebviewDefaultWebViewInterceptors()
      defineComAlvirenMclarenPresentationSharedSessionRaceWeekendTableConverter()
      defineComAlvirenMclarenPresentationSharedSessionStateRaceWeekendViewModel()
      defineComAlvirenMclarenWebLauncherShopWebNavigator()
      defineComAlvirenMclarenWebLauncherSettingsWebNavigator()
    }
  }

  private fun declareOtherEmptyModule(p: Any?) {
    // Like declareEmptyModule, only checks that the argument is a Module.
    p as Module
  }

  private fun declareShopModule(p: Any?) {
    with(p as Module) {
      // No bind here, so ShopViewModel is found only by its own class and is not included when
      // MVI-bound definitions are collected.
      factoryOf(::ShopViewModel)
    }
  }

  private fun declareStandingsModule(p: Any?) {
    with(p as Module) {
      // Both use cases are also indexed under UseCase; StandingsIndexRepository below is
      // registered by its class only, so it must be resolved as StandingsIndexRepository itself.
      singleOf(::GetStandingsIndexUseCase) bind UseCase::class
      singleOf(::SetStandingsIndexUseCase) bind UseCase::class
      singleOf(::StandingsIndexRepository)
    }
  }

  private fun declareSystemServicesModule(p: Any?) {
    with(p as Module) {
      with(SystemServicesModule()) {
        // One SystemServicesModule instance is created per call of this declaration and captured
        // by all four lambdas; each service factory runs on that service's first lookup only.
        single(createdAtStart = false, definition = { activityManager() }) bind ActivityManager::class
        single(createdAtStart = false, definition = { connectivityManager() }) bind ConnectivityManager::class
        single(createdAtStart = false, definition = { currentActivityProvider() }) bind CurrentActivityProvider::class
        single(createdAtStart = false, definition = { notificationManager() }) bind NotificationManager::class
      }
    }
  }

  private fun declareWebModule(p: Any?) {
    with(p as Module) {
      // Registered as a single by its own class only; constructor parameters come from the
      // container on first lookup.
      singleOf(::BuildAuthenticatedWebAppUrlUseCase)
    }
  }

  private fun declareWebLauncherModule(p: Any?) {
    with(p as Module) {
      // One shared launcher, resolvable through the ChromeTabsLauncher interface.
      singleOf(::DefaultChromeTabsLauncher) bind ChromeTabsLauncher::class
    }
  }

  /**
   * Returns the activities that handle PROCESS_TEXT for plain text, limited to those this app may
   * start. Example: this app's own handler is kept even if not exported; another app's exported
   * handler with no permission is kept; one that is not exported, or that needs a permission this
   * app lacks, is dropped. If nothing qualifies, the result is an empty list.
   */
  private fun queryProcessTextActivities(p: Any?): List<ResolveInfo> {
    val context = p as Context
    val packageManager: PackageManager = context.packageManager
    // Flags of 0 omit MATCH_DEFAULT_ONLY, so activities whose filters lack the DEFAULT category
    // are returned as well.
    val resolveInfos: List<ResolveInfo> = packageManager.queryIntentActivities(
      Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
      0,
    )
    // Own activities are always kept; others must be exported and startable with this app's permissions.
    return resolveInfos.filterTo(ArrayList(resolveInfos.size)) { info ->
      if (context.packageName == info.activityInfo.packageName) {
        true
      } else {
        val activityInfo: ActivityInfo = info.activityInfo
        val permission = activityInfo.permission
        // checkSelfPermission is reached only for exported activities, because && stops when
        // exported is false.
        activityInfo.exported &&
          (permission == null || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
      }
    }
  }

  private fun articleDetailNavigation(p: Any?) {
    p as NavGraphBuilder
    // Registers the article detail destination so it opens through normal navigation or through
    // either deep link; each navDeepLink block runs one of this class's helpers on its builder.
    // Example: BASE + /article/42 matches the path pattern and BASE + /article?id=42 the query
    // pattern, and both yield articleId 42.
    p.composableWithBackStackEntry<ArticleDetailGraph.ArticleDetailDestination>(
      deepLinks = listOf(
        navDeepLink { ktorContentTypeDeepLink(this) },
        navDeepLink { allMediaDeepLink(this) },
      ),
    ) {
      ArticleDetailScreen()
    }
  }

  private fun ktorContentTypeDeepLink(p: Any?) {
    p as NavDeepLinkDslBuilder
    // Path form: {articleId} matches a single segment after /article/, so an id containing a slash
    // does not match this pattern.
    p.uriPattern = AppDeepLinks.BASE + "/article/{articleId}"
  }

  private fun allMediaDeepLink(p: Any?) {
    p as NavDeepLinkDslBuilder
    // Query form: articleId is filled from the id query parameter, giving a second URI shape for
    // the same destination.
    p.uriPattern = AppDeepLinks.BASE + "/article?id={articleId}"
  }

  private fun configureContentConverter(p: Any?) {
    p as ContentConverter
    // The converter is left unchanged; the branch only checks the argument type.
    return Unit
  }

  private fun acceptAnyThrowable(p: Any?): Boolean {
    p as Throwable
    // True for every Throwable, so a caller using this as a predicate treats all errors the same;
    // a non-Throwable argument fails the cast rather than returning false.
    return true
  }

  /**
   * Fixed preview input: three sessions of one weekend (practice, qualifying, race) with preset
   * date and time strings; nothing here is computed from timeUtc, and only timeZoneMode comes from
   * the argument.
   */
  private fun previewRaceWeekend(p: Any?): RaceWeekendSchedulePreviewData = RaceWeekendSchedulePreviewData(
    weekend = RaceWeekend(
      gpName = "Singapore Grand Prix",
      sessions = persistentListOf(
        Session(
          gpName = "Singapore Grand Prix",
          sessionTitle = "Practice 1",
          sessionType = SessionType.FP1,
          hasExplorerMode = false,
          startTime = SessionTimes(
            timeUtc = "2025-10-11T17:00:00Z",
            dateLocal = "Fri 11 Oct",
            dateForeign = "Fri 11 Oct",
            timeLocal = "17:00",
            timeForeign = "17:30",
          ),
          endTime = SessionTimes(
            timeUtc = "2025-10-11T10:00:00Z",
            dateLocal = "Fri 11 Oct",
            dateForeign = "Fri 11 Oct",
            timeLocal = "10:00",
            timeForeign = "10:30",
          ),
        ),
        Session(
          gpName = "Singapore Grand Prix",
          sessionTitle = "Qualifying",
          sessionType = SessionType.Q1,
          hasExplorerMode = true,
          startTime = SessionTimes(
            timeUtc = "2025-10-12T21:00:00Z",
            dateLocal = "Sat 12 Oct",
            dateForeign = "Sat 12 Oct",
            timeLocal = "21:00",
            timeForeign = "22:00",
          ),
          endTime = SessionTimes(
            timeUtc = "2025-10-12T14:00:00Z",
            dateLocal = "Sat 12 Oct",
            dateForeign = "Sat 12 Oct",
            timeLocal = "14:00",
            timeForeign = "15:00",
          ),
        ),
        Session(
          gpName = "Singapore Grand Prix",
          sessionTitle = "Race",
          sessionType = SessionType.RACE,
          hasExplorerMode = false,
          startTime = SessionTimes(
            timeUtc = "2025-10-13T21:00:00Z",
            dateLocal = "Sun 13 Oct",
            dateForeign = "Sun 13 Oct",
            timeLocal = "21:00",
            timeForeign = "23:00",
          ),
          endTime = SessionTimes(
            timeUtc = "2025-10-13T14:00:00Z",
            dateLocal = "Sun 13 Oct",
            dateForeign = "Sun 13 Oct",
            timeLocal = "14:00",
            timeForeign = "16:00",
          ),
        ),
      ),
      foreignTimezoneLabel = "Asia/Singapore",
    ),
    timeZoneMode = p as TimeZoneMode,
  )

  /**
   * let only performs the cast; the result is the item's id, and a null or non-CommentaryItem
   * argument fails in that cast.
   */
  private fun previewCommentaryItem(p: Any?): String = p.let { it as CommentaryItem }.id

  private fun previewFeedInteractions(p: Any?) {
    // Only checks the argument type; no interaction is triggered.
    p as FeedItemInteractions
  }

  private fun buttonRoleSemantics(p: Any?) {
    p as SemanticsPropertyReceiver
    // Marks the semantics node as a button so accessibility services announce it as one.
    p.role = Role.Button
  }

  private fun navigation(p: Any?) {
    // Changes the builder in place and returns Unit, so the caller keeps using and building from
    // its own builder reference.
    p as OkHttpClient.Builder
    // Redirect responses come back to the caller unfollowed; with this off, the followSslRedirects
    // call below makes no difference, since it only governs HTTP and HTTPS redirects that would
    // otherwise be followed.
    p.followRedirects(false)
    p.followSslRedirects(false)
    // Lets OkHttp silently retry some connection-level failures, such as a stale pooled connection
    // or an unreachable route, before reporting an error.
    p.retryOnConnectionFailure(true)
  }
}
