/*
 * Builds the objects behind a set of Koin definitions from one class. Koin's definition type
 * `Scope.(ParametersHolder) -> T` is a `Function2`, so each instance can stand in for a definition
 * lambda. Each instance fixes its id at construction, and that id picks the branch that runs on
 * every `invoke`. Most constructor arguments come from the calling scope through `scope.get()`,
 * which resolves them at creation time, so the scope must already hold those definitions when the
 * object is first requested.
 */
package app.di2

import com.alviren.mclaren.appupdate.AppUpdateDecisionRepositoryImpl
import com.alviren.mclaren.appupdate.FirebaseAppUpdateConfigRepository
import com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProviderImpl
import com.alviren.mclaren.bloomreach.api.di.BloomreachAppId
import com.alviren.mclaren.bloomreach.api.di.BloomreachAuthorizationToken
import com.alviren.mclaren.bloomreach.api.di.BloomreachAutomaticSessionTracking
import com.alviren.mclaren.bloomreach.api.di.BloomreachBaseUrl
import com.alviren.mclaren.bloomreach.api.di.BloomreachNotificationConfig
import com.alviren.mclaren.bloomreach.api.di.BloomreachProjectToken
import com.alviren.mclaren.bloomreach.api.di.BloomreachPushSelfCheck
import com.alviren.mclaren.consent.api.config.OneTrustConfigurationProviderImpl
import com.alviren.mclaren.consent.api.di.OneTrustAppId
import com.alviren.mclaren.consent.api.di.OneTrustCdnLocation
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.data.common.mapper.SessionTimesMapper
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.datetime.Iso8601TimestampParserImpl
import com.alviren.mclaren.datetime.SystemTimeProvider
import com.alviren.mclaren.datetime.UiDateTimeFormatterImpl
import com.alviren.mclaren.dependencies.evrato.GetEvratoConfigurationUseCase
import com.alviren.mclaren.domain.appupdate.usecase.AppUpdateCheckUseCase
import com.alviren.mclaren.domain.appupdate.usecase.DismissSuggestedUpdateUseCase
import com.alviren.mclaren.domain.articles.usecase.ArticleUseCase
import com.alviren.mclaren.main.MainViewModel
import com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcherImpl
import com.alviren.mclaren.main.nav.deeplink.DeepLinkParserImpl
import com.alviren.mclaren.main.nav.deeplink.handlers.CreateAccountDeepLinkHandler
import com.alviren.mclaren.main.nav.deeplink.handlers.SignInDeepLinkHandler
import com.alviren.mclaren.evrato.impl.MessageBodyParser
import com.alviren.mclaren.evrato.impl.EvratoDataSourceImpl
import com.alviren.mclaren.evrato.impl.listener.EvratoConnectListener
import com.alviren.mclaren.evrato.impl.listener.EvratoElementUpdateListener
import com.alviren.mclaren.evrato.impl.listener.EvratoEventUpdateListener
import com.alviren.mclaren.evrato.impl.listener.EvratoProjectUpdateListener
import com.alviren.mclaren.presentation.evrato.enviroment.EvratoExperienceListener
import com.alviren.mclaren.toolkit.webview.DefaultWebViewInterceptors
import com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor
import com.alviren.mclaren.web.launcher.SettingsWebNavigator
import com.alviren.mclaren.web.launcher.ShopWebNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin definition bodies; definitionId selects which dependency is built.
class ModuleDefinitionFactory(val definitionId: Int) : Function2<Scope, ParametersHolder, Any?> {
  /**
   * parameters is never read, so definitions built here cannot take call-site parameters. Every id
   * outside 0..28 falls to the else branch and builds a EvratoExperienceListener instead of
   * failing.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
    // Each id must match the one used where the definition is registered. A new definition needs
    // its own branch placed before else, or it is silently built as a EvratoExperienceListener.
    return when (definitionId) {
      // `scope.get()` without a type argument takes its type from the constructor parameter it
      // fills. Reordering or retyping constructor parameters changes what is looked up without
      // touching this code, and Koin throws if no definition matches.
      0 ->
        CreateAccountDeepLinkHandler(
          scope.get(),
          scope.get(),
        )

      1 ->
        DeepLinkParserImpl(
          scope.get(),
        )

      // Seven lookups run in constructor order, and any one that is missing fails creation of the
      // whole view model.
      2 ->
        MainViewModel(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
        )

      // `getAll()` collects every definition in the scope bound to the list's element type. It
      // yields an empty list rather than throwing when there are none.
      3 ->
        DeepLinkDispatcherImpl(
          scope.get(),
          scope.get(),
          scope.getAll(),
        )

      // The argument shape matches id 0: two inferred lookups.
      4 ->
        SignInDeepLinkHandler(
          scope.get(),
          scope.get(),
        )

      // The explicit type arguments make the lookup use exactly these wrapper types rather than
      // inferring them from the parameter.
      5 ->
        OneTrustConfigurationProviderImpl(
          scope.get<OneTrustAppId>(),
          scope.get<OneTrustCdnLocation>(),
        )

      6 ->
        DefaultWebViewInterceptors(
          scope.get(),
        )

      7 ->
        ExternalUrlInterceptor(
          scope.get(),
        )

      8 ->
        AppUpdateDecisionRepositoryImpl(
          scope.get(),
        )

      9 ->
        FirebaseAppUpdateConfigRepository(
          scope.get(),
        )

      10 ->
        ShopWebNavigator(
          scope.get(),
          scope.get(),
          scope.get(),
        )

      11 ->
        SettingsWebNavigator(
          scope.get(),
          scope.get(),
          scope.get(),
        )

      // Each of the seven values is requested by its own distinct type, so a swapped pair of
      // arguments fails to compile instead of passing one value where the other belongs.
      12 ->
        BloomreachConfigurationProviderImpl(
          scope.get<BloomreachProjectToken>(),
          scope.get<BloomreachBaseUrl>(),
          scope.get<BloomreachAutomaticSessionTracking>(),
          scope.get<BloomreachAuthorizationToken>(),
          scope.get<BloomreachPushSelfCheck>(),
          scope.get<BloomreachAppId>(),
          scope.get<BloomreachNotificationConfig>(),
        )

      13 ->
        ArticleUseCase(
          scope.get(),
        )

      // Ids 14, 16, 17 and 19 take no dependencies and are built with plain constructor calls.
      14 -> ImageMapper()
      // Both arguments are resolved by inferred type, so their order must follow the constructor.
      15 ->
        SessionTimesMapper(
          scope.get(),
          scope.get(),
        )

      16 -> TierMapper()
      17 -> Iso8601TimestampParserImpl()
      // Depends on one other definition from the scope, resolved by inferred type.
      18 ->
        UiDateTimeFormatterImpl(
          scope.get(),
        )

      19 -> SystemTimeProvider()
      // The use case and its sibling at id 21 each need two unqualified lookups.
      20 ->
        DismissSuggestedUpdateUseCase(
          scope.get(),
          scope.get(),
        )

      // The third argument is matched by both the `Int` type and this exact qualifier string. An
      // `Int` registered without that qualifier, or under a differently spelled one, is not used.
      21 ->
        AppUpdateCheckUseCase(
          scope.get(),
          scope.get(),
          scope.get<Int>(StringQualifier("com.alviren.mclaren.domain.appupdate.di.AppVersionCode")),
        )

      // Needs one dependency from the scope, resolved by inferred type.
      22 ->
        GetEvratoConfigurationUseCase(
          scope.get(),
        )

      // Ids 23 to 26 build the Evrato listeners. Only the connect and element listeners take a
      // dependency.
      23 ->
        EvratoConnectListener(
          scope.get(),
        )

      24 ->
        EvratoElementUpdateListener(
          scope.get(),
        )

      25 -> EvratoEventUpdateListener()
      26 -> EvratoProjectUpdateListener()
      // Takes a single dependency from the scope.
      27 ->
        MessageBodyParser(
          scope.get(),
        )

      // The second argument is a `String` looked up under the Evrato host qualifier, so it must be
      // registered with that exact name. The other six are found by type alone.
      28 ->
        EvratoDataSourceImpl(
          scope.get(),
          scope.get<String>(StringQualifier("com.alviren.mclaren.evrato.api.di.EvratoHost")),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
        )

      else ->
        EvratoExperienceListener(
          scope.get(),
        )
    }
  }
}
