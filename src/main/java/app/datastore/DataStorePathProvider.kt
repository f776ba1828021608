/*
 * Supplies the absolute path of the delegate's DataStore file as an okio Path, computed again on
 * each call.
 */
package app.datastore

import android.content.Context
import androidx.datastore.DataStoreSingletonDelegate
import androidx.datastore.dataStoreFile
import okio.Path
import okio.Path.Companion.toPath

internal class DataStorePathProvider(
    val context: Context,
    val dataStoreDelegate: DataStoreSingletonDelegate,
) : () -> Path {
    override fun invoke(): Path {
        // dataStoreFile resolves the name under the app's files directory.
        val absolutePath = context.dataStoreFile(dataStoreDelegate.fileName).absolutePath
        return absolutePath.toPath()
    }
}
