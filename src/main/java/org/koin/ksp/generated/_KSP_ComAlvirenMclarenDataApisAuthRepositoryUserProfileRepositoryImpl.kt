/*
 * Records that UserProfileRepositoryImpl is exposed as UserProfileRepository and is built from a
 * remote data source, a mapper and a logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The labels before each colon are remote, mapper and logger. The fully qualified type after each
 * colon is what the container resolves for that label.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.auth.repository.UserProfileRepository"],
    dependencies = [
        "remote:com.alviren.mclaren.data.apis.auth.datasource.UserProfileDataSource", "mapper:com.alviren.mclaren.data.apis.auth.mapper.UserProfileMapper", "logger:com.alviren.mclaren.domain.logger.Logger",
    ],
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    value = "com.alviren.mclaren.data.apis.auth.repository.UserProfileRepositoryImpl",
)
class _KSP_ComAlvirenMclarenDataApisAuthRepositoryUserProfileRepositoryImpl
