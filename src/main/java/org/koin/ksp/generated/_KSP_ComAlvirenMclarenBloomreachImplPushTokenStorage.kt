/*
 * Records for Koin that PushTokenStorage, in BloomreachModule, is built from a KeyValueStorage.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It has no binds entry, so it is looked up by its own class, as BloomreachNotificationsImpl does.
 */
@MetaDefinition(value = "com.alviren.mclaren.bloomreach.impl.PushTokenStorage", moduleTagId = "8070fn:ComAlvirenMclarenBloomreachImplDiBloomreachModule", dependencies = arrayOf("keyValueStorage:com.alviren.mclaren.data.datastore.KeyValueStorage"))
class _KSP_ComAlvirenMclarenBloomreachImplPushTokenStorage {
}
