/*
 * Turns SDK element callbacks into ElementUpdateEvent values held in one MutableStateFlow, which
 * callers read through updateFlow with the initial Empty value filtered out. Each callback
 * converts the SDK Element, logs it under one tag, and sets the flow's value. Because a StateFlow
 * keeps only its latest value, a slow collector sees just the newest update, and a new collector
 * first receives the current one.
 */
package com.alviren.mclaren.evrato.impl.listener

import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.interactkit.models.elements.ElementUpdateListener
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.evrato.impl.toEvratoElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Single

@Single
internal class EvratoElementUpdateListener(
    private val logger: Logger,
) : ElementUpdateListener {
    /**
     * Starts at Empty so the StateFlow has a value before any callback arrives.
     */
    private val elementUpdates: MutableStateFlow<ElementUpdateEvent> =
        MutableStateFlow(ElementUpdateEvent.Empty)

    private val filteredElementUpdates = ElementUpdateFilter(elementUpdates.asStateFlow())

    val updateFlow: Flow<ElementUpdateEvent>
        get() = filteredElementUpdates

    override fun onElementResults(element: Element) {
        logger.tag("EvratoElementListener").d("onElementResults: $element")
        ElementUpdateEvent.ElementResultsReceived(element.toEvratoElement())
            .let(elementUpdates::tryEmit)
    }

    override fun onElementStateChanged(element: Element) {
        logger.tag("EvratoElementListener").d("onElementStateChanged: $element")
        ElementUpdateEvent.ElementStateChanged(element.toEvratoElement())
            .let(elementUpdates::tryEmit)
    }

    override fun onElementUpdated(element: Element) {
        val evratoElement = element.toEvratoElement()
        logger.tag("EvratoElementListener").d("onElementUpdated: $element : $evratoElement")
        ElementUpdateEvent.ElementUpdated(element.toEvratoElement())
            .let(elementUpdates::tryEmit)
    }
}
