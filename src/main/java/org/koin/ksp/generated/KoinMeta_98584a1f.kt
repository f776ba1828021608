/*
 * Registers DismissSuggestedUpdateUseCase, built from an update-config repository and a decision
 * repository, under the general SuspendingUseCase interface. The property name follows that
 * interface, not the class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Koin compile-time metadata for the dismiss-suggested-update use case.
@MetaDefinition(
    value = "com.alviren.mclaren.domain.appupdate.usecase.DismissSuggestedUpdateUseCase",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = ["appUpdateConfigRepository:com.alviren.mclaren.domain.appupdate.repository.AppUpdateConfigRepository", "decisionRepository:com.alviren.mclaren.domain.appupdate.repository.AppUpdateDecisionRepository"],
    binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"]
)
val `_KSP_ComAlvirenMclarenUsecaseSuspendingUseCase`: Unit get() = Unit
