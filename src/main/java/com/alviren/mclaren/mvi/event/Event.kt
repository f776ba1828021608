/*
 * Marker type that bounds the events an MVI implementation sends.
 */
package com.alviren.mclaren.mvi.event

interface Event
