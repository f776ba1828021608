/*
 * The internal set adds PROLONGED for extra time after an event's end; the public set has no such
 * value.
 */
package co.evrato.sdk.interactkit.models

/** An event's state as listeners see it. */
enum class EventState {
    UPCOMING,
    ACTIVE,
    FINISHED,
}

/** An event's state inside the kit, where extra time after the end is told apart. */
enum class EventInternalState {
    UPCOMING,
    ACTIVE,
    PROLONGED,
    FINISHED,
}
