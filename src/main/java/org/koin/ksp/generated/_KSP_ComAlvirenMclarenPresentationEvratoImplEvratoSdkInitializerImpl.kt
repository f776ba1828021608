package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * This is bound as EvratoSdkInitializer from the dependencies package even though it sits in
 * this module. It also needs an Android Context.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.dependencies.evrato.EvratoSdkInitializer"], dependencies = ["context:android.content.Context",
    "evratoConfig:com.alviren.mclaren.dependencies.evrato.GetEvratoConfigurationUseCase",
    "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "q4la65:ComAlvirenMclarenPresentationEvratoDiEvratoModule", value = "com.alviren.mclaren.presentation.evrato.impl.EvratoSdkInitializerImpl")
class _KSP_ComAlvirenMclarenPresentationEvratoImplEvratoSdkInitializerImpl
