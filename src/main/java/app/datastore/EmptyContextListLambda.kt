/*
 * Maps every Context to an empty list, without reading the context.
 */
package app.datastore

import android.content.Context

internal object EmptyContextListLambda : (Context) -> List<Any> {
    override fun invoke(context: Context): List<Any> {
        return emptyList()
    }
}
