/*
 * Declares AppUpdateCheckUseCase bound as SuspendingUseCase, built from two repositories and an
 * Int.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * versionCode is a plain Int told apart by the AppVersionCode qualifier. The two repository
 * dependencies are the same types that DismissSuggestedUpdateUseCase uses.
 */
@MetaDefinition(
	binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"],
	dependencies = ["appUpdateConfigRepository:com.alviren.mclaren.domain.appupdate.repository.AppUpdateConfigRepository",
		"decisionRepository:com.alviren.mclaren.domain.appupdate.repository.AppUpdateDecisionRepository",
		"versionCode:kotlin.Int_Q_ComAlvirenMclarenDomainAppupdateDiAppVersionCode"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.appupdate.usecase.AppUpdateCheckUseCase",
)
class _KSP_ComAlvirenMclarenDomainAppupdateUsecaseAppUpdateCheckUseCase
