/*
 * A sealed set of update notifications that a consumer can switch over exhaustively. Publish and
 * revoke cases pair an event with the affected elements, and state changes carry the new state.
 */
package com.alviren.mclaren.evrato.api.model

sealed class EvratoUpdateEvent {
    data object Empty : EvratoUpdateEvent()
    data class DidChangeState(val state: EvratoEventState, val event: EvratoEvent) : EvratoUpdateEvent()
    /**
     * The plural form of DidPublishElement, which carries several elements for one event in a
     * single notification.
     */
    data class DidPublishElements(val event: EvratoEvent, val elements: List<EvratoElement>) : EvratoUpdateEvent()
    data class DidPublishElement(val event: EvratoEvent, val element: EvratoElement) : EvratoUpdateEvent()
    data class DidRevokeElement(val event: EvratoEvent, val element: EvratoElement) : EvratoUpdateEvent()
    data class DidReceiveUpdate(val event: EvratoEvent) : EvratoUpdateEvent()
    /**
     * Apart from Empty, the only case that carries no EvratoEvent.
     */
    data class DidChangeConnectionState(val state: EvratoConnectionState) : EvratoUpdateEvent()
}
