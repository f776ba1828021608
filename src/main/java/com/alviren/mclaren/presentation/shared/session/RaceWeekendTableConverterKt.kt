/*
 * Holds a shared marker constant in an explicitly named facade class.
 */
@file:JvmName("RaceWeekendTableConverterKt")

package com.alviren.mclaren.presentation.shared.session

const val LIVE_NOW_MARKER = "__LIVE_NOW__"
