/*
 * Names DataStoreModule with id "l9yh6t", the tag prefix carried by provideDataStore and
 * provideKeyValueStorage.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.alviren.mclaren.data.toolkit.datastore.impl.di.DataStoreModule", id = "l9yh6t")
class _KSP_ComAlvirenMclarenDataToolkitDatastoreImplDiDataStoreModule {}
