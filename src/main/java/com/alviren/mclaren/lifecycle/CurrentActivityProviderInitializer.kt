/*
 * Lets AndroidX App Startup set up CurrentActivityProvider with the Application when the app
 * starts, and returns an empty marker Token as its result.
 */
package com.alviren.mclaren.lifecycle

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider

class CurrentActivityProviderInitializer : Initializer<CurrentActivityProviderInitializer.Token> {

    object Token

    override fun create(context: Context): Token {
        // Throws ClassCastException if the context passed in is not the Application itself.
        val application = context as Application
        CurrentActivityProvider.initialize(application)

        return Token
    }

    // No dependencies, this initializer can be executed in any order
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
