/*
 * Declares a Koin module holding fourteen feed-domain classes and lets a KoinApplication load it.
 * Building the module runs one Module extension per class, and each one builds a BeanDefinition in
 * the root scope with no qualifier and a no-argument constructor lambda, wraps it in an instance
 * factory, and then wraps that in a KoinDefinition. Twelve are singletons, which also join the
 * module's eager-creation list when the module's created-at-start flag is set, and two are
 * factories, built anew on each lookup. Five definitions also bind an interface type, so callers
 * can resolve them by that type as well as by their own class.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCase
import com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCaseImpl
import com.alviren.mclaren.domain.feed.usecase.CalculateCountdownUseCase
import com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase
import com.alviren.mclaren.domain.feed.usecase.FetchActivityUseCase
import com.alviren.mclaren.domain.feed.usecase.FetchDynamicPageContentUseCase
import com.alviren.mclaren.domain.feed.usecase.GetAccessBlockerItemsUseCase
import com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCase
import com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCaseImpl
import com.alviren.mclaren.domain.feed.usecase.GetLandingItemsUseCase
import com.alviren.mclaren.domain.feed.usecase.GetMrcSignupItemsUseCase
import com.alviren.mclaren.domain.feed.usecase.GetScheduleUrlUseCase
import com.alviren.mclaren.domain.feed.usecase.IsOnboardingCompleteUseCase
import com.alviren.mclaren.domain.feed.usecase.ParseIsoDurationUseCase
import com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCase
import com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCaseImpl
import com.alviren.mclaren.usecase.SuspendingUseCase
import factorydefinitions.FactoryDefinitionHelper
import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition
import singledefinitions.SingleDefinitionHelper

/**
 * Passes the module from the defaultModule getter to modules() and returns the same application,
 * so this call can be chained with other KoinApplication setup calls.
 */
public fun KoinApplication.defaultModule(): KoinApplication {
    return modules(defaultModule)
  }

  /**
   * Reads through to _defaultModule, whose getter runs the module builder again, so each read
   * yields a new Module object with a fresh set of definitions rather than one shared instance.
   */
  public val defaultModule: Module
  get() = _defaultModule

  //region =========== Module Registration: DefaultModule ===========
  public val _defaultModule: Module
  get() = module {
    // Every constructor lambda below takes no arguments and resolves nothing from Koin, so no
    // definition depends on another and the call order here changes no construction; it only sets
    // the order in which the define functions run, which differs from the order they are declared
    // in below.
    defineComAlvirenMclarenDomainFeedManagerHeroCardStateManager()
    defineComAlvirenMclarenDomainFeedUsecaseParseIsoDurationUseCase()
    defineComAlvirenMclarenDomainFeedUsecaseGetLandingItemsUseCase()
    defineComAlvirenMclarenDomainFeedUsecaseGetAccessBlockerItemsUseCase()
    defineComAlvirenMclarenDomainFeedUsecaseIsOnboardingCompleteUseCase()
    defineComAlvirenMclarenDomainFeedUsecaseGetScheduleUrlUseCase()
    defineComAlvirenMclarenDomainFeedUsecaseCalculateCountdownUseCase()
    defineComAlvirenMclarenDomainFeedUsecaseFetchDynamicPageContentUseCase()
    defineComAlvirenMclarenDomainFeedUsecaseFetchActivityUseCase()
    defineComAlvirenMclarenDomainFeedUsecaseRacingFeedUseCaseImpl()
    defineComAlvirenMclarenDomainFeedUsecaseGetMrcSignupItemsUseCase()
    defineComAlvirenMclarenDomainFeedUsecaseActivityFeedUseCaseImpl()
    defineComAlvirenMclarenDomainFeedUsecaseGetClubFeedUseCaseImpl()
    defineComAlvirenMclarenDomainFeedUsecaseCompleteOnboardingUseCase()
  }
  //endregion

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.manager ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.manager")
  public fun Module.`defineComAlvirenMclarenDomainFeedManagerHeroCardStateManager`() {
    // The root scope qualifier, a null name qualifier and an empty list of extra types make this a
    // plain root-scope entry; with Kind.Singleton, Koin keeps the first instance the lambda
    // creates and hands that same object to every later lookup.
    val definition : BeanDefinition<HeroCardStateManager> = BeanDefinition(ScopeRegistry.rootScopeQualifier, HeroCardStateManager::class, null, {
      HeroCardStateManager()
    }, Kind.Singleton, emptyList())
    // SingleDefinitionHelper.single receives the definition and this module, and its
    // SingleInstanceFactory result, not the BeanDefinition, is what the eager-creation step and
    // KoinDefinition below take.
    val indexedValue : SingleInstanceFactory<*> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedManagerHeroCardStateManager)
    // _createdAtStart is a module-wide flag: when it is set, the singleton is queued so it is
    // built at startup instead of on first lookup; when it is clear, nothing is queued and
    // HeroCardStateManager() runs only when first resolved.
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    // No bind follows, so this singleton is resolved only by its own class, HeroCardStateManager.
    KoinDefinition(this, indexedValue)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseActivityFeedUseCaseImpl`() {
    // With Kind.Factory, each lookup runs the lambda again, so every caller gets its own
    // ActivityFeedUseCaseImpl and no instance is shared.
    val definition : BeanDefinition<ActivityFeedUseCaseImpl> = BeanDefinition(ScopeRegistry.rootScopeQualifier, ActivityFeedUseCaseImpl::class, null, {
      ActivityFeedUseCaseImpl()
    }, Kind.Factory, emptyList())
    // Factory definitions have no created-at-start check, since there is no single instance to
    // build ahead of time; the factory keeps its concrete type argument so the KoinDefinition
    // built from it carries that type into the bind call below.
    val indexedValue : FactoryInstanceFactory<ActivityFeedUseCaseImpl> = FactoryDefinitionHelper.factory(definition, this@defineComAlvirenMclarenDomainFeedUsecaseActivityFeedUseCaseImpl)
    // bind adds ActivityFeedUseCase as a secondary type, so resolving ActivityFeedUseCase returns
    // a new ActivityFeedUseCaseImpl each time, just as resolving the implementation class does.
    KoinDefinition(this, indexedValue).bind(ActivityFeedUseCase::class)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseCalculateCountdownUseCase`() {
    // Same singleton pattern as the hero card manager: one CalculateCountdownUseCase per Koin
    // container, built lazily unless the module is flagged created-at-start, and resolved only by
    // its own class.
    val definition : BeanDefinition<CalculateCountdownUseCase> = BeanDefinition(ScopeRegistry.rootScopeQualifier, CalculateCountdownUseCase::class, null, {
      CalculateCountdownUseCase()
    }, Kind.Singleton, emptyList())
    // The star-projected type suffices here because no bind call needs the concrete type.
    val indexedValue : SingleInstanceFactory<*> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseCalculateCountdownUseCase)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    KoinDefinition(this, indexedValue)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseCompleteOnboardingUseCase`() {
    // A singleton like the others, but it is also bound to an interface below, so the same
    // instance answers lookups by either type.
    val definition : BeanDefinition<CompleteOnboardingUseCase> = BeanDefinition(ScopeRegistry.rootScopeQualifier, CompleteOnboardingUseCase::class, null, {
      CompleteOnboardingUseCase()
    }, Kind.Singleton, emptyList())
    // The concrete type argument on this factory carries through KoinDefinition into the
    // SuspendingUseCase bind.
    val indexedValue : SingleInstanceFactory<CompleteOnboardingUseCase> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseCompleteOnboardingUseCase)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    // Binding to SuspendingUseCase makes this findable by that type too;
    // IsOnboardingCompleteUseCase binds the same type further down, so SuspendingUseCase alone
    // names two definitions in this module.
    KoinDefinition(this, indexedValue).bind(SuspendingUseCase::class)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseFetchActivityUseCase`() {
    // Unbound singleton: one FetchActivityUseCase, resolved by its own class and created at
    // startup only when the module flag asks for it.
    val definition : BeanDefinition<FetchActivityUseCase> = BeanDefinition(ScopeRegistry.rootScopeQualifier, FetchActivityUseCase::class, null, {
      FetchActivityUseCase()
    }, Kind.Singleton, emptyList())
    val indexedValue : SingleInstanceFactory<*> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseFetchActivityUseCase)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    KoinDefinition(this, indexedValue)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseFetchDynamicPageContentUseCase`() {
    // Unbound singleton, following the same steps as FetchActivityUseCase above.
    val definition : BeanDefinition<FetchDynamicPageContentUseCase> = BeanDefinition(ScopeRegistry.rootScopeQualifier, FetchDynamicPageContentUseCase::class, null, {
      FetchDynamicPageContentUseCase()
    }, Kind.Singleton, emptyList())
    val indexedValue : SingleInstanceFactory<*> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseFetchDynamicPageContentUseCase)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    KoinDefinition(this, indexedValue)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseGetAccessBlockerItemsUseCase`() {
    // Unbound singleton; the created-at-start check below decides whether it is built eagerly or
    // on first lookup.
    val definition : BeanDefinition<GetAccessBlockerItemsUseCase> = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetAccessBlockerItemsUseCase::class, null, {
      GetAccessBlockerItemsUseCase()
    }, Kind.Singleton, emptyList())
    val indexedValue : SingleInstanceFactory<*> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseGetAccessBlockerItemsUseCase)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    KoinDefinition(this, indexedValue)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseGetClubFeedUseCaseImpl`() {
    // Unlike ActivityFeedUseCaseImpl, which is a factory, this feed implementation is a singleton,
    // so every lookup of it or of its interface returns the same object.
    val definition : BeanDefinition<GetClubFeedUseCaseImpl> = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetClubFeedUseCaseImpl::class, null, {
      GetClubFeedUseCaseImpl()
    }, Kind.Singleton, emptyList())
    val indexedValue : SingleInstanceFactory<GetClubFeedUseCaseImpl> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseGetClubFeedUseCaseImpl)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    // bind adds GetClubFeedUseCase as a secondary type, so callers that ask for the interface
    // receive this shared GetClubFeedUseCaseImpl.
    KoinDefinition(this, indexedValue).bind(GetClubFeedUseCase::class)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseGetLandingItemsUseCase`() {
    // Unbound singleton, resolved only as GetLandingItemsUseCase.
    val definition : BeanDefinition<GetLandingItemsUseCase> = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetLandingItemsUseCase::class, null, {
      GetLandingItemsUseCase()
    }, Kind.Singleton, emptyList())
    val indexedValue : SingleInstanceFactory<*> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseGetLandingItemsUseCase)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    KoinDefinition(this, indexedValue)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseGetMrcSignupItemsUseCase`() {
    // The second of the two factories: a new GetMrcSignupItemsUseCase is made per lookup, and
    // because nothing is bound it is resolved only by its own class.
    val definition : BeanDefinition<GetMrcSignupItemsUseCase> = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetMrcSignupItemsUseCase::class, null, {
      GetMrcSignupItemsUseCase()
    }, Kind.Factory, emptyList())
    // As with the other factory, there is no created-at-start step, and the star-projected type is
    // enough because no bind follows.
    val indexedValue : FactoryInstanceFactory<*> = FactoryDefinitionHelper.factory(definition, this@defineComAlvirenMclarenDomainFeedUsecaseGetMrcSignupItemsUseCase)
    KoinDefinition(this, indexedValue)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseGetScheduleUrlUseCase`() {
    // Unbound singleton; as with the others, the lambda runs at most once per container.
    val definition : BeanDefinition<GetScheduleUrlUseCase> = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetScheduleUrlUseCase::class, null, {
      GetScheduleUrlUseCase()
    }, Kind.Singleton, emptyList())
    val indexedValue : SingleInstanceFactory<*> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseGetScheduleUrlUseCase)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    KoinDefinition(this, indexedValue)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseIsOnboardingCompleteUseCase`() {
    // Singleton that is also bound to SuspendingUseCase, the same secondary type used by
    // CompleteOnboardingUseCase.
    val definition : BeanDefinition<IsOnboardingCompleteUseCase> = BeanDefinition(ScopeRegistry.rootScopeQualifier, IsOnboardingCompleteUseCase::class, null, {
      IsOnboardingCompleteUseCase()
    }, Kind.Singleton, emptyList())
    val indexedValue : SingleInstanceFactory<IsOnboardingCompleteUseCase> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseIsOnboardingCompleteUseCase)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    // After this bind, both onboarding singletons are reachable under SuspendingUseCase as well as
    // under their own classes.
    KoinDefinition(this, indexedValue).bind(SuspendingUseCase::class)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseParseIsoDurationUseCase`() {
    // Unbound singleton; its define function is the second one run by the module builder, right
    // after the hero card manager.
    val definition : BeanDefinition<ParseIsoDurationUseCase> = BeanDefinition(ScopeRegistry.rootScopeQualifier, ParseIsoDurationUseCase::class, null, {
      ParseIsoDurationUseCase()
    }, Kind.Singleton, emptyList())
    val indexedValue : SingleInstanceFactory<*> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseParseIsoDurationUseCase)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    KoinDefinition(this, indexedValue)
  }
  //endregion 

  //region =========== External Class Definition: com.alviren.mclaren.domain.feed.usecase ===========
  @ExternalDefinition(value="com.alviren.mclaren.domain.feed.usecase")
  public fun Module.`defineComAlvirenMclarenDomainFeedUsecaseRacingFeedUseCaseImpl`() {
    // Singleton implementation of RacingFeedUseCase: one instance is shared by all callers.
    val definition : BeanDefinition<RacingFeedUseCaseImpl> = BeanDefinition(ScopeRegistry.rootScopeQualifier, RacingFeedUseCaseImpl::class, null, {
      RacingFeedUseCaseImpl()
    }, Kind.Singleton, emptyList())
    val indexedValue : SingleInstanceFactory<RacingFeedUseCaseImpl> = SingleDefinitionHelper.single(definition, this@defineComAlvirenMclarenDomainFeedUsecaseRacingFeedUseCaseImpl)
    if (this._createdAtStart) {
      this.prepareForCreationAtStart(indexedValue)
    }
    // bind adds RacingFeedUseCase as a secondary type, so resolving the interface returns this
    // single RacingFeedUseCaseImpl.
    KoinDefinition(this, indexedValue).bind(RacingFeedUseCase::class)
  }
  //endregion
