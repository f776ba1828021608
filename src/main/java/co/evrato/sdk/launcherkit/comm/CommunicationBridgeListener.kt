/*
 * Callbacks for events from a communication bridge: incoming messages, size changes, readiness,
 * requests for more data and storage operations. Each storage callback also receives the message
 * that asked for it.
 */
package co.evrato.sdk.launcherkit.comm

import co.evrato.sdk.launcherkit.model.Message

interface CommunicationBridgeListener {
  fun onMessage(message: Message)
  fun onIntrinsicSizeChanged(width: Float, height: Float)
  fun onReady()
  fun onMoreDataRequested()
  fun onUILoaded()
  fun onStorageWrite(message: Message, key: String, value: String)
  fun onStorageRead(message: Message, key: String)
  fun onStorageRemove(message: Message, key: String)
  fun onStorageClear(message: Message)
}
