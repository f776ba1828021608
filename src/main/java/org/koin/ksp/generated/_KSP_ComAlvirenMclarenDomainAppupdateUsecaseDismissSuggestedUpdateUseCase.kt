/*
 * Declares DismissSuggestedUpdateUseCase, also bound as SuspendingUseCase. Two DefaultModule
 * definitions therefore share that bind and differ only by their own class, and this one needs
 * both app update repositories.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"],
	dependencies = ["appUpdateConfigRepository:com.alviren.mclaren.domain.appupdate.repository.AppUpdateConfigRepository",
		"decisionRepository:com.alviren.mclaren.domain.appupdate.repository.AppUpdateDecisionRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.appupdate.usecase.DismissSuggestedUpdateUseCase",
)
class _KSP_ComAlvirenMclarenDomainAppupdateUsecaseDismissSuggestedUpdateUseCase
