/*
 * Records for Koin that AppUpdateDecisionRepositoryImpl, in DefaultModule, is built from a
 * KeyValueStorage and bound as AppUpdateDecisionRepository, so callers depend only on the
 * interface.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.alviren.mclaren.appupdate.AppUpdateDecisionRepositoryImpl", moduleTagId = "g9ryox:DefaultModule", dependencies = arrayOf("keyValueStorage:com.alviren.mclaren.data.datastore.KeyValueStorage"), binds = arrayOf("com.alviren.mclaren.domain.appupdate.repository.AppUpdateDecisionRepository"))
class _KSP_ComAlvirenMclarenAppupdateAppUpdateDecisionRepositoryImpl {
}
