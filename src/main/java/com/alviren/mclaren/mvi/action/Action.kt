/*
 * Marker type that bounds the actions an MVI implementation accepts.
 */
package com.alviren.mclaren.mvi.action

interface Action
