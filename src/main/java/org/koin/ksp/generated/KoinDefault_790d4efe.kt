/*
 * Registers the five feature flag use cases with Koin, each as one instance per container. Each
 * constructor argument is filled by get(), which looks up a definition by the parameter's type
 * when the use case is first resolved. Those types must therefore be declared in a module loaded
 * alongside this one. Calling the defaultModule extension on a KoinApplication installs the module
 * that _defaultModule assembles.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.domain.featureflags.usecase.ClearFeatureOverrideUseCase
import com.alviren.mclaren.domain.featureflags.usecase.GetSettingsFeatureFlagsUseCase
import com.alviren.mclaren.domain.featureflags.usecase.GetTabFeatureFlagsUseCase
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.featureflags.usecase.SetFeatureOverrideUseCase
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

public fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)

public val defaultModule: Module get() = _defaultModule

// Builds a fresh module on every access
public val _defaultModule: Module get() = module {
  // This call order only sets declaration order; single definitions are created lazily on first
  // request, so it does not decide construction order.
  defineComAlvirenMclarenDomainFeatureflagsUsecaseClearFeatureOverrideUseCase()
  defineComAlvirenMclarenDomainFeatureflagsUsecaseGetSettingsFeatureFlagsUseCase()
  defineComAlvirenMclarenDomainFeatureflagsUsecaseSetFeatureOverrideUseCase()
  defineComAlvirenMclarenDomainFeatureflagsUsecaseGetTabFeatureFlagsUseCase()
  defineComAlvirenMclarenDomainFeatureflagsUsecaseIsFeatureEnabledUseCase()
}

@ExternalDefinition("com.alviren.mclaren.domain.featureflags.usecase")
public fun Module.defineComAlvirenMclarenDomainFeatureflagsUsecaseClearFeatureOverrideUseCase() {
    single { ClearFeatureOverrideUseCase(get()) }
}

@ExternalDefinition("com.alviren.mclaren.domain.featureflags.usecase")
public fun Module.defineComAlvirenMclarenDomainFeatureflagsUsecaseGetSettingsFeatureFlagsUseCase() {
    single { GetSettingsFeatureFlagsUseCase(get()) }
}

@ExternalDefinition("com.alviren.mclaren.domain.featureflags.usecase")
public fun Module.defineComAlvirenMclarenDomainFeatureflagsUsecaseGetTabFeatureFlagsUseCase() {
    single { GetTabFeatureFlagsUseCase(get()) }
}

@ExternalDefinition("com.alviren.mclaren.domain.featureflags.usecase")
public fun Module.defineComAlvirenMclarenDomainFeatureflagsUsecaseIsFeatureEnabledUseCase() {
    // The two get() calls are resolved separately by the type each constructor parameter expects,
    // so each parameter receives whatever definition matches its own type.
    single { IsFeatureEnabledUseCase(get(), get()) }
}

@ExternalDefinition("com.alviren.mclaren.domain.featureflags.usecase")
public fun Module.defineComAlvirenMclarenDomainFeatureflagsUsecaseSetFeatureOverrideUseCase() {
    single { SetFeatureOverrideUseCase(get()) }
}
