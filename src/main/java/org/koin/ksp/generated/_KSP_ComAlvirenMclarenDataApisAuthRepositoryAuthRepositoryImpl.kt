/*
 * Records Koin metadata for one definition: AuthRepositoryImpl is exposed as AuthRepository, built
 * from an auth data source and a logger, and belongs to the module tagged 53mgb4.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependency entry is a label, a colon, then the fully qualified type that must be supplied
 * under that label.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.auth.repository.AuthRepository"],
    dependencies = [
        "authDataSource:com.alviren.mclaren.data.apis.auth.datasource.AuthDataSource", "logger:com.alviren.mclaren.domain.logger.Logger",
    ],
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    value = "com.alviren.mclaren.data.apis.auth.repository.AuthRepositoryImpl",
)
class _KSP_ComAlvirenMclarenDataApisAuthRepositoryAuthRepositoryImpl
