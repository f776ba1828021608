/*
 * Binds the shared-preferences data store interface and its provider interface to their
 * implementations, as singletons in one Koin module exposed by DataStoreModule.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.data.toolkit.datastore.impl.di.DataStoreModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * SharedPreferencesDataStore and SharedPreferencesDataStoreProvider are independent definitions,
 * each with its own singleton. Constructor parameters are resolved at first use, so the order of
 * the two definitions in the block does not matter.
 */
val com_alviren_mclaren_data_toolkit_datastore_impl_di_DataStoreModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.data.toolkit.datastore.impl.SharedPreferencesDataStoreImpl) bind com.alviren.mclaren.data.toolkit.datastore.api.SharedPreferencesDataStore::class; singleOf(::com.alviren.mclaren.data.toolkit.datastore.impl.SharedPreferencesDataStoreProviderImpl) bind com.alviren.mclaren.data.toolkit.datastore.api.SharedPreferencesDataStoreProvider::class }

// module DataStoreModule
val DataStoreModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_data_toolkit_datastore_impl_di_DataStoreModule
