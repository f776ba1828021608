/*
 * Koin metadata for the top-level function provideDataStore. It takes an Android Context, and its
 * result is bound as the androidx DataStore that provideKeyValueStorage consumes.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.datastore.impl.di.provideDataStore",
    moduleTagId = "l9yh6t:ComAlvirenMclarenDataToolkitDatastoreImplDiDataStoreModule",
    dependencies = ["context:android.content.Context"],
    binds = ["androidx.datastore.core.DataStore"])
class _KSP_ComAlvirenMclarenDataToolkitDatastoreImplDiProvideDataStore {}
