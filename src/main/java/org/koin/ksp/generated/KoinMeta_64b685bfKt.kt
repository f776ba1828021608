/*
 * Records two Koin definitions in one module: a DataStore built from an Android Context, and a
 * key-value storage built from that DataStore, so the second entry depends on the type the first
 * one binds. Each Unit property does nothing at runtime and only carries its annotation.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.datastore.impl.di.provideDataStore",
    moduleTagId = "l9yh6t:ComAlvirenMclarenDataToolkitDatastoreImplDiDataStoreModule",
    dependencies = [
        "context:android.content.Context"
    ],
    binds = ["androidx.datastore.core.DataStore"]
)
public val _KSP_AndroidxDatastoreCoreDataStore: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.datastore.impl.di.provideKeyValueStorage",
    moduleTagId = "l9yh6t:ComAlvirenMclarenDataToolkitDatastoreImplDiDataStoreModule",
    dependencies = [
        "dataStore:androidx.datastore.core.DataStore"
    ],
    binds = ["com.alviren.mclaren.data.datastore.KeyValueStorage"]
)
public val _KSP_ComAlvirenMclarenDataDatastoreKeyValueStorage: Unit get() = Unit
