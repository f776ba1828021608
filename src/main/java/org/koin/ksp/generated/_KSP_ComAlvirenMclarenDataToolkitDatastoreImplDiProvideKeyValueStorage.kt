/*
 * Declares provideKeyValueStorage, which takes the DataStore from provideDataStore. It is bound as
 * the KeyValueStorage needed by permissions, onboarding steps and the feature-flag local source.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.datastore.impl.di.provideKeyValueStorage",
    moduleTagId = "l9yh6t:ComAlvirenMclarenDataToolkitDatastoreImplDiDataStoreModule",
    dependencies = ["dataStore:androidx.datastore.core.DataStore"],
    binds = ["com.alviren.mclaren.data.datastore.KeyValueStorage"])
class _KSP_ComAlvirenMclarenDataToolkitDatastoreImplDiProvideKeyValueStorage {}
