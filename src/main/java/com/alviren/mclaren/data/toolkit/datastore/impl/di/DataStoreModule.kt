/*
 * Wires local key-value persistence into Koin: one Preferences DataStore backed by a file named
 * "preferences", and a KeyValueStorage built on it, so consumers depend only on the interface.
 */
package com.alviren.mclaren.data.toolkit.datastore.impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.alviren.mclaren.data.datastore.KeyValueStorage
import com.alviren.mclaren.data.toolkit.datastore.impl.DataStoreStorage
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@ComponentScan("com.alviren.mclaren**")
@Module
class DataStoreModule {

    /**
     * Kept single because DataStore allows only one active instance per file; a second instance
     * for the same file fails when used.
     */
    @Single
    fun provideDataStore(context: Context): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            produceFile = { context.preferencesDataStoreFile("preferences") }
        )
    }

    @Single
    fun provideKeyValueStorage(
        dataStore: DataStore<Preferences>
    ): KeyValueStorage {
        return DataStoreStorage(dataStore)
    }
}
