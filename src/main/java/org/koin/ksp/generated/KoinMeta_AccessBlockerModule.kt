/*
 * Records Koin definitions as MetaDefinition annotations on Unit-valued properties. The getters
 * return nothing useful, so the annotation arguments hold all of the data.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * AccessBlockerViewModel is bound as MVI and needs four dependencies. Each is written as
 * parameterName:fullyQualifiedType.
 */
@MetaDefinition(binds=["com.alviren.mclaren.mvi.MVI"], dependencies=["analytics:com.alviren.mclaren.domain.analytics.Analytics", "getAccessBlockerItemsUseCase:com.alviren.mclaren.domain.feed.usecase.GetAccessBlockerItemsUseCase", "loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase", "signupUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase"], moduleTagId="aryjer:ComAlvirenMclarenPresentationFeaturesAccess_blockerDiAccessBlockerModule", value="com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerViewModel")
val _KSP_ComAlvirenMclarenMviMVI: Unit get() = Unit
