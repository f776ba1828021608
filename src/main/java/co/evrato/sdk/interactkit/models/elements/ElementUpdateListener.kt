/*
 * A callback contract per element; every call passes only the element that changed.
 */
package co.evrato.sdk.interactkit.models.elements

/**
 * Told when an element changes, opens or closes, or its results may be shown.
 */
interface ElementUpdateListener {
    fun onElementResults(element: Element)

    fun onElementStateChanged(element: Element)

    fun onElementUpdated(element: Element)
}
