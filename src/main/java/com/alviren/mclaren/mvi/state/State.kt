/*
 * Marker type that bounds the state an MVI implementation holds.
 */
package com.alviren.mclaren.mvi.state

interface State
