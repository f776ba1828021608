package com.alviren.mclaren.startup

/**
 * A marker interface for classes which initialize themselves upon construction but are not used by
 * any directly linked components.
 */
interface SelfInitializing
