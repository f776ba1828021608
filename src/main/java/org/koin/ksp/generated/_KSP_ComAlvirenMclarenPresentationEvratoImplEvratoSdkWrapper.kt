/*
 * Records EvratoSdkWrapper in EvratoModule as the EvratoLauncher binding. It has six dependencies:
 * a Context, the identity provider, a preload request flow, a logger and two qualified coroutine
 * values.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * identityProvider resolves through the binding EvratoIdentityProviderImpl declares. The scope
 * and the dispatcher are both qualified, as ApplicationScope and MainImmediateDispatcher.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.presentation.evrato.api.EvratoLauncher"], dependencies = ["context:android.content.Context",
    "identityProvider:com.alviren.mclaren.presentation.evrato.api.EvratoIdentityProvider",
    "preLoader:com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow",
    "logger:com.alviren.mclaren.domain.logger.Logger",
    "scope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope",
    "mainDispatcher:kotlinx.coroutines.CoroutineDispatcher_Q_ComAlvirenMclarenDiMainImmediateDispatcher"], moduleTagId = "q4la65:ComAlvirenMclarenPresentationEvratoDiEvratoModule", value = "com.alviren.mclaren.presentation.evrato.impl.EvratoSdkWrapper")
/**
 * An empty marker class whose whole content is the annotation above.
 */
class _KSP_ComAlvirenMclarenPresentationEvratoImplEvratoSdkWrapper
