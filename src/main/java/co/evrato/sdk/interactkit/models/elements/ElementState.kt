/*
 * CLOSED is what counts as a stopped vote when results are revealed.
 */
package co.evrato.sdk.interactkit.models.elements

/** Whether an element still takes votes. */
enum class ElementState {
    OPENED,
    CLOSED,
}
