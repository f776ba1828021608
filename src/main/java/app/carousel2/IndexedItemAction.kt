package app.carousel2

import kotlinx.collections.immutable.ImmutableList

internal class IndexedItemAction(
    val mode: Int,
    val index: Int,
    val items: ImmutableList<Any?>,
    val action: (Int, Any?) -> Unit
) {
    /**
     * For an empty items list, action is never called.
     */
    suspend fun invoke() {
        // Indices past the end of the list are ignored.
        if (index < items.size) {
            val item = items[index]
            action(index, item)
        }
    }
}
