/*
 * Records the Evrato module's Koin definitions: an IdentifyKit, an SDK initializer, an identity
 * provider and a launcher. They chain together. EvratoIdentityProviderImpl needs the IdentifyKit.
 * EvratoSdkWrapper needs the EvratoIdentityProvider plus the WebExperiencePreloadRequestFlow that
 * WebExperiencePreloadBus binds in the preload module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * There is no dependencies key, so provideIdentifyKit is recorded as needing nothing from the
 * graph.
 */
@MetaDefinition(binds=["co.evrato.identifykit.IdentifyKit"], moduleTagId="q4la65:ComAlvirenMclarenPresentationEvratoDiEvratoModule", value="com.alviren.mclaren.presentation.evrato.di.provideIdentifyKit")
val _KSP_CoEvratoIdentifykitIdentifyKit: Unit get() = Unit

/**
 * EvratoSdkInitializerImpl gets its configuration through GetEvratoConfigurationUseCase, passed as
 * the evratoConfig parameter.
 */
@MetaDefinition(binds=["com.alviren.mclaren.dependencies.evrato.EvratoSdkInitializer"], dependencies=["context:android.content.Context", "evratoConfig:com.alviren.mclaren.dependencies.evrato.GetEvratoConfigurationUseCase", "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId="q4la65:ComAlvirenMclarenPresentationEvratoDiEvratoModule", value="com.alviren.mclaren.presentation.evrato.impl.EvratoSdkInitializerImpl")
val _KSP_ComAlvirenMclarenDependenciesEvratoEvratoSdkInitializer: Unit get() = Unit

/**
 * The applicationScope dependency is the ApplicationScope-qualified CoroutineScope, marked by the
 * _Q_ suffix on its type.
 */
@MetaDefinition(binds=["com.alviren.mclaren.presentation.evrato.api.EvratoIdentityProvider"], dependencies=["authService:com.alviren.mclaren.domain.auth.session.AuthService", "getSessionExchangeTokenUseCase:com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase", "logger:com.alviren.mclaren.domain.logger.Logger", "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope", "identifyKit:co.evrato.identifykit.IdentifyKit"], moduleTagId="q4la65:ComAlvirenMclarenPresentationEvratoDiEvratoModule", value="com.alviren.mclaren.presentation.evrato.impl.EvratoIdentityProviderImpl")
val _KSP_ComAlvirenMclarenPresentationEvratoApiEvratoIdentityProvider: Unit get() = Unit

/**
 * EvratoSdkWrapper is the class bound as EvratoLauncher. Besides the qualified scope, it needs a
 * CoroutineDispatcher qualified by MainImmediateDispatcher.
 */
@MetaDefinition(binds=["com.alviren.mclaren.presentation.evrato.api.EvratoLauncher"], dependencies=["context:android.content.Context", "identityProvider:com.alviren.mclaren.presentation.evrato.api.EvratoIdentityProvider", "preLoader:com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow", "logger:com.alviren.mclaren.domain.logger.Logger", "scope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope", "mainDispatcher:kotlinx.coroutines.CoroutineDispatcher_Q_ComAlvirenMclarenDiMainImmediateDispatcher"], moduleTagId="q4la65:ComAlvirenMclarenPresentationEvratoDiEvratoModule", value="com.alviren.mclaren.presentation.evrato.impl.EvratoSdkWrapper")
val _KSP_ComAlvirenMclarenPresentationEvratoApiEvratoLauncher: Unit get() = Unit
