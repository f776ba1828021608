/*
 * Builds one object per call for Koin: the constructor value switchValue picks a branch, and
 * invoke treats p1 as the Koin Scope from which that branch resolves each constructor argument by
 * type, adding a string qualifier where one is given. Some branches build types that other
 * branches then request: ConfigDecoder, ConnectivityStatusProvider and ConsentInitializer are made
 * here and are also looked up here. Each call constructs a fresh object. Whether an instance is
 * shared depends on how the definition is registered with Koin, not on this class.
 */
package app.di.lambdas

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import coil3.ImageLoader
import com.alviren.mclaren.analytics.AnalyticsLifecycleObserver
import com.alviren.mclaren.auth.AuthRefreshLifecycleObserver
import com.alviren.mclaren.bloomreach.BloomreachInitializer
import com.alviren.mclaren.bloomreach.NotificationStateSyncInitializer
import com.alviren.mclaren.bloomreach.impl.BloomreachNotificationsImpl
import com.alviren.mclaren.coil.CoilInitializer
import com.alviren.mclaren.config.ConfigDecoder
import com.alviren.mclaren.config.ConfigRepositoryImpl
import com.alviren.mclaren.config.EnvironmentFetcher
import com.alviren.mclaren.connectivity.ConnectivityStatusProvider
import com.alviren.mclaren.connectivity.NetworkConnectivityObserver
import com.alviren.mclaren.consent.ConsentInitializer
import com.alviren.mclaren.consent.ConsentSdkInitializer
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.consent.api.config.OneTrustConfigurationProvider
import com.alviren.mclaren.data.apis.article.mapper.ArticleHeroMapper
import com.alviren.mclaren.data.apis.article.mapper.ArticleHeroMediaGalleryMapper
import com.alviren.mclaren.data.apis.article.mapper.ArticleHeroWebExperienceMapper
import com.alviren.mclaren.data.apis.article.mapper.ArticleImageHeroMapper
import com.alviren.mclaren.data.apis.article.mapper.ArticleVideoHeroMapper
import com.alviren.mclaren.data.apis.article.mapper.node.HorizontalRuleNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.HyperlinkNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.ListNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.ParagraphNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.TableNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.TextNodeMapper
import com.alviren.mclaren.data.common.mapper.TextMarkMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer
import com.alviren.mclaren.dependencies.evrato.EvratoSdkInitializer
import com.alviren.mclaren.di.ChuckerInterceptorProvider
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.LifecycleAwareAnalytics
import com.alviren.mclaren.domain.appupdate.usecase.AppUpdateCheckUseCase
import com.alviren.mclaren.domain.appupdate.usecase.DismissSuggestedUpdateUseCase
import com.alviren.mclaren.domain.articles.model.ArticleId
import com.alviren.mclaren.domain.articles.usecase.ArticleUseCase
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.auth.usecase.RefreshSessionUseCase
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.feed.usecase.GetAccessBlockerItemsUseCase
import com.alviren.mclaren.domain.gating.GatedContentChecker
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.environment.ReleaseEnvironmentFetcher
import com.alviren.mclaren.jsonapi.JsonApiInitializer
import com.alviren.mclaren.lifecycle.AppLifecycleObserver
import com.alviren.mclaren.logging.ReleaseLogger
import com.alviren.mclaren.evrato.EvratoInitializer
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerViewModel
import com.alviren.mclaren.presentation.features.appupdate.UpdateCheckViewModel
import com.alviren.mclaren.presentation.features.appupdate.composable.InAppUpdateHelper
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailViewModel
import com.alviren.mclaren.startup.SelfInitializing
import com.alviren.mclaren.startup.SelfInitializingProvider
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.serialization.json.Json
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Implements Function2 so that one class can act as many two-argument factory lambdas. switchValue
 * is set at construction and never reassigned, so a given instance always produces the same kind
 * of object.
 */
class ModuleDefinitions(
  val switchValue: Int,
) : Function2<Any?, Any?, Any> {
  /**
   * Every branch that resolves dependencies casts p1 to Scope first, so a p1 that is not a Scope
   * makes the cast throw before anything is built. p2 is read only by branch 0 and ignored
   * everywhere else. Branches 14, 16, 17 and 23 use neither argument.
   */
  override fun invoke(p1: Any?, p2: Any?): Any {
    // Values 0 to 28 each have their own branch; any other value, negatives included, falls to
    // else, so switchValue 29 and switchValue -1 both yield an ArticleHeroMapper.
    return when (switchValue) {
      // Unlike every other branch, this one neither casts p1 nor resolves anything: it passes both
      // raw arguments, with 0 as the third argument, to KeyValueEntry.
      0 -> {
        // Reading the static field forces ConcurrentWeakMap to be initialized
        val sizeUpdater: AtomicIntegerFieldUpdater<*> = ConcurrentWeakMap.b
        // p1 and p2 reach KeyValueEntry unchecked, so null is passed through as it is.
        KeyValueEntry(p1, p2, 0)
      }
      1 -> {
        val scope = p1 as Scope
        // Each get call passes a null qualifier and null parameters, so it resolves the
        // unqualified definition of that type. If the scope has no such definition, Koin throws
        // and no view model is built.
        val analytics: Analytics = scope.get<Analytics>(Analytics::class, null, null)
        val getAccessBlockerItemsUseCase: GetAccessBlockerItemsUseCase = scope.get<GetAccessBlockerItemsUseCase>(GetAccessBlockerItemsUseCase::class, null, null)
        val loginUseCase: LoginUseCase = scope.get<LoginUseCase>(LoginUseCase::class, null, null)
        val signupUseCase: SignupUseCase = scope.get<SignupUseCase>(SignupUseCase::class, null, null)
        AccessBlockerViewModel(analytics, getAccessBlockerItemsUseCase, loginUseCase, signupUseCase)
      }
      2 -> {
        val scope = p1 as Scope
        val refreshSessionUseCase: RefreshSessionUseCase = scope.get<RefreshSessionUseCase>(RefreshSessionUseCase::class, null, null)
        // The qualifier string must match exactly the name under which the application
        // CoroutineScope was registered. An unqualified CoroutineScope definition does not satisfy
        // this lookup.
        val applicationScope: CoroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, StringQualifier("com.alviren.mclaren.di.ApplicationScope"), null)
        AuthRefreshLifecycleObserver(refreshSessionUseCase, applicationScope)
      }
      3 -> {
        val scope = p1 as Scope
        val bloomreachSdkInitializer: BloomreachSdkInitializer = scope.get<BloomreachSdkInitializer>(BloomreachSdkInitializer::class, null, null)
        // The wrapper receives only the SDK initializer and nothing else from the scope.
        BloomreachInitializer(bloomreachSdkInitializer)
      }
      4 -> {
        val scope = p1 as Scope
        // Requests the concrete BloomreachNotificationsImpl rather than an interface, so the scope
        // needs a definition bound to that class itself.
        val notifications: BloomreachNotificationsImpl = scope.get<BloomreachNotificationsImpl>(BloomreachNotificationsImpl::class, null, null)
        val permissionChecker: PlatformPermissionChecker = scope.get<PlatformPermissionChecker>(PlatformPermissionChecker::class, null, null)
        val logger: Logger = scope.get<Logger>(Logger::class, null, null)
        // Uses the same named lookup as branches 2 and 10, so all three objects are given whatever
        // the ApplicationScope definition supplies.
        val applicationScope: CoroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, StringQualifier("com.alviren.mclaren.di.ApplicationScope"), null)
        NotificationStateSyncInitializer(notifications, permissionChecker, logger, applicationScope)
      }
      5 -> {
        val scope = p1 as Scope
        val singletonImageLoader: ImageLoader = scope.get<ImageLoader>(ImageLoader::class, null, null)
        CoilInitializer(singletonImageLoader)
      }
      6 -> {
        val scope = p1 as Scope
        val logger: Logger = scope.get<Logger>(Logger::class, null, null)
        val json: Json = scope.get<Json>(Json::class, null, null)
        // The environment arrives as a plain String, and only the BuildConfigEnvironment qualifier
        // tells it apart from any other String in the graph.
        val environment: String = scope.get<String>(String::class, StringQualifier("com.alviren.mclaren.build.BuildConfigEnvironment"), null)
        ConfigDecoder(logger, json, environment)
      }
      7 -> {
        val scope = p1 as Scope
        val environmentFetcher: EnvironmentFetcher = scope.get<EnvironmentFetcher>(EnvironmentFetcher::class, null, null)
        // ConfigDecoder is the type branch 6 constructs, so this repository can be built only when
        // a ConfigDecoder definition is resolvable, with its own Logger, Json and environment
        // string.
        val configDecoder: ConfigDecoder = scope.get<ConfigDecoder>(ConfigDecoder::class, null, null)
        val logger: Logger = scope.get<Logger>(Logger::class, null, null)
        ConfigRepositoryImpl(environmentFetcher, configDecoder, logger)
      }
      8 -> {
        val scope = p1 as Scope
        val connectivityManager: ConnectivityManager = scope.get<ConnectivityManager>(ConnectivityManager::class, null, null)
        // The provider's sole dependency is the ConnectivityManager taken from the scope.
        ConnectivityStatusProvider(connectivityManager)
      }
      9 -> {
        val scope = p1 as Scope
        // Branch 9 needs both the provider type that branch 8 builds and a direct
        // ConnectivityManager, so both objects receive the same ConnectivityManager definition the
        // scope holds.
        val connectivityStatusProvider: ConnectivityStatusProvider = scope.get<ConnectivityStatusProvider>(ConnectivityStatusProvider::class, null, null)
        val connectivityManager: ConnectivityManager = scope.get<ConnectivityManager>(ConnectivityManager::class, null, null)
        NetworkConnectivityObserver(connectivityStatusProvider, connectivityManager)
      }
      10 -> {
        val scope = p1 as Scope
        val consentDataSource: ConsentDataSource = scope.get<ConsentDataSource>(ConsentDataSource::class, null, null)
        val configurationProvider: OneTrustConfigurationProvider = scope.get<OneTrustConfigurationProvider>(OneTrustConfigurationProvider::class, null, null)
        val logger: Logger = scope.get<Logger>(Logger::class, null, null)
        val applicationScope: CoroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, StringQualifier("com.alviren.mclaren.di.ApplicationScope"), null)
        // The four arguments are resolved in this order and passed in the same order to the
        // constructor.
        ConsentInitializer(consentDataSource, configurationProvider, logger, applicationScope)
      }
      11 -> {
        val scope = p1 as Scope
        // getAll collects every definition bound to LifecycleAwareAnalytics rather than a single
        // one, so a newly registered implementation reaches this observer without changes to this
        // branch.
        val analytics: List<LifecycleAwareAnalytics> = scope.getAll<LifecycleAwareAnalytics>(LifecycleAwareAnalytics::class)
        AnalyticsLifecycleObserver(analytics)
      }
      12 -> {
        val scope = p1 as Scope
        // Depends on the ConsentInitializer type that branch 10 constructs, so consent SDK setup
        // relies on that definition being resolvable.
        val consentInitializer: ConsentInitializer = scope.get<ConsentInitializer>(ConsentInitializer::class, null, null)
        ConsentSdkInitializer(consentInitializer)
      }
      13 -> {
        val scope = p1 as Scope
        // Only a Context is resolved here. Which Context the scope returns, application or
        // otherwise, is decided by its registration.
        val ctx: Context = scope.get<Context>(Context::class, null, null)
        ChuckerInterceptorProvider(ctx)
      }
      // Has no dependencies, so p1 is never cast and this branch accepts any argument, null
      // included.
      14 -> ReleaseEnvironmentFetcher()
      15 -> {
        val scope = p1 as Scope
        val logger: Logger = scope.get<Logger>(Logger::class, null, null)
        JsonApiInitializer(logger)
      }
      // Like branch 14, this is built with a bare constructor call and never inspects p1; branches
      // 17 and 23 follow the same pattern.
      16 -> AppLifecycleObserver()
      17 -> ReleaseLogger()
      18 -> {
        val scope = p1 as Scope
        val sdkInitializer: EvratoSdkInitializer = scope.get<EvratoSdkInitializer>(EvratoSdkInitializer::class, null, null)
        // The SDK initializer is the only argument and comes straight from the scope.
        EvratoInitializer(sdkInitializer)
      }
      19 -> {
        val scope = p1 as Scope
        // Collects every SelfInitializing definition as a list and hands the whole list to the
        // provider, which receives however many the scope holds.
        val loaders: List<SelfInitializing> = scope.getAll<SelfInitializing>(SelfInitializing::class)
        SelfInitializingProvider(loaders)
      }
      20 -> {
        val scope = p1 as Scope
        // Resolves an Activity, so this branch can succeed only in a scope that can supply one,
        // not in one that provides application-wide types alone.
        val activity: Activity = scope.get<Activity>(Activity::class, null, null)
        InAppUpdateHelper(activity)
      }
      21 -> {
        val scope = p1 as Scope
        val useCase: AppUpdateCheckUseCase = scope.get<AppUpdateCheckUseCase>(AppUpdateCheckUseCase::class, null, null)
        val dismiss: DismissSuggestedUpdateUseCase = scope.get<DismissSuggestedUpdateUseCase>(DismissSuggestedUpdateUseCase::class, null, null)
        // The check use case and the dismiss use case are resolved separately and passed in that
        // order.
        UpdateCheckViewModel(useCase, dismiss)
      }
      22 -> {
        val scope = p1 as Scope
        // The article id is resolved like any other dependency, with null parameters, so p2 is not
        // consulted and the scope itself must be able to supply an ArticleId.
        val id: ArticleId = scope.get<ArticleId>(ArticleId::class, null, null)
        val articleUseCase: ArticleUseCase = scope.get<ArticleUseCase>(ArticleUseCase::class, null, null)
        val analytics: Analytics = scope.get<Analytics>(Analytics::class, null, null)
        val handleNavigationUseCase: HandleFeedItemNavigationUseCase = scope.get<HandleFeedItemNavigationUseCase>(HandleFeedItemNavigationUseCase::class, null, null)
        val userProfileFlowUseCase: UserProfileFlowUseCase = scope.get<UserProfileFlowUseCase>(UserProfileFlowUseCase::class, null, null)
        val gatedContentChecker: GatedContentChecker = scope.get<GatedContentChecker>(GatedContentChecker::class, null, null)
        // Six dependencies are resolved one after another. The first one that cannot be resolved
        // stops construction, and later lookups are not attempted.
        ArticleDetailViewModel(id, articleUseCase, analytics, handleNavigationUseCase, userProfileFlowUseCase, gatedContentChecker)
      }
      // Needs no registry or mark mapper, unlike its neighbours, so p1 is not cast here.
      23 -> HorizontalRuleNodeMapper()
      24 -> {
        val scope = p1 as Scope
        // Branches 24 to 27 each give their mapper the same ContentNodeMapperRegistry type,
        // resolved separately on every call.
        val registry: ContentNodeMapperRegistry = scope.get<ContentNodeMapperRegistry>(ContentNodeMapperRegistry::class, null, null)
        HyperlinkNodeMapper(registry)
      }
      25 -> {
        val scope = p1 as Scope
        val registry: ContentNodeMapperRegistry = scope.get<ContentNodeMapperRegistry>(ContentNodeMapperRegistry::class, null, null)
        ListNodeMapper(registry)
      }
      26 -> {
        val scope = p1 as Scope
        val registry: ContentNodeMapperRegistry = scope.get<ContentNodeMapperRegistry>(ContentNodeMapperRegistry::class, null, null)
        ParagraphNodeMapper(registry)
      }
      27 -> {
        val scope = p1 as Scope
        val registry: ContentNodeMapperRegistry = scope.get<ContentNodeMapperRegistry>(ContentNodeMapperRegistry::class, null, null)
        TableNodeMapper(registry)
      }
      // Branch 28 differs from branches 24 to 27 by taking a TextMarkMapper instead of the
      // registry.
      28 -> {
        val scope = p1 as Scope
        val textMarkMapper: TextMarkMapper = scope.get<TextMarkMapper>(TextMarkMapper::class, null, null)
        TextNodeMapper(textMarkMapper)
      }
      else -> {
        // Reached for every switchValue outside 0 to 28. It assembles the hero mapper from four
        // specialised hero mappers, each resolved by its own concrete class.
        val scope = p1 as Scope
        val imageHeroMapper: ArticleImageHeroMapper = scope.get<ArticleImageHeroMapper>(ArticleImageHeroMapper::class, null, null)
        val videoHeroMapper: ArticleVideoHeroMapper = scope.get<ArticleVideoHeroMapper>(ArticleVideoHeroMapper::class, null, null)
        val mediaGalleryMapper: ArticleHeroMediaGalleryMapper = scope.get<ArticleHeroMediaGalleryMapper>(ArticleHeroMediaGalleryMapper::class, null, null)
        val webExperienceMapper: ArticleHeroWebExperienceMapper = scope.get<ArticleHeroWebExperienceMapper>(ArticleHeroWebExperienceMapper::class, null, null)
        ArticleHeroMapper(imageHeroMapper, videoHeroMapper, mediaGalleryMapper, webExperienceMapper)
      }
    }
  }
}
