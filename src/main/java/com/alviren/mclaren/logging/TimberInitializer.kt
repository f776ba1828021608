/*
 * Runs through AndroidX App Startup, writes one debug line through Timber and returns a marker
 * token, with no initializer dependencies.
 */
package com.alviren.mclaren.logging

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class TimberInitializer : Initializer<TimberInitializer.Token> {

    object Token

    override fun create(context: Context): Token {
        Timber.d("TimberInitializer is initialized.")

        return Token
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
