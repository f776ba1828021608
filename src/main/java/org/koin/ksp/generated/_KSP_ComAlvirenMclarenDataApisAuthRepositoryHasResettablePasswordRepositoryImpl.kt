/*
 * Records one definition, HasResettablePasswordRepositoryImpl, that is exposed under two types at
 * once: a password-reset use case and an updater.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * No dependencies entry appears, so nothing is listed as needed to build this definition.
 */
@MetaDefinition(
    binds = [
        "com.alviren.mclaren.domain.user.usecase.HasResettablePasswordUseCase", "com.alviren.mclaren.data.apis.auth.usecase.HasResettablePasswordUpdater",
    ],
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    value = "com.alviren.mclaren.data.apis.auth.repository.HasResettablePasswordRepositoryImpl",
)
class _KSP_ComAlvirenMclarenDataApisAuthRepositoryHasResettablePasswordRepositoryImpl
