/*
 * Adapts the suspend fetch of DataProvider to the callback DataSourceBridge, and always fetches
 * from the host the bridge was built with. Each call starts a coroutine in GlobalScope, so no
 * screen's lifecycle cancels it.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.elements.Element
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Fetches an event's elements through the [DataProvider] from [host]; the completion runs on the
 * main thread.
 */
internal class ProviderBridge(
    private val dataProvider: DataProvider,
    private val host: String,
) : DataSourceBridge {

    override fun getElements(event: Event, completion: (Result<ArrayList<Element>>) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            completion(
                try {
                    dataProvider.fetchElements(host, event.id)
                } catch (e: Exception) {
                    Result.failure(e)
                }
            )
        }
    }
}
