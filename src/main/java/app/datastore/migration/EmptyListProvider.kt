package app.datastore.migration

import android.content.Context

/**
 * Supplies no data store migrations for the given context.
 */
object EmptyListProvider : (Context) -> List<String> {
    /**
     * Ignores the context and always returns an empty list.
     */
    override fun invoke(context: Context): List<String> = emptyList()
}
