/*
 * Hands back the same WindowSdkExtensions instance it receives, so callers see the values exactly
 * as the library reports them.
 */
package app.window

import androidx.window.WindowSdkExtensions
import androidx.window.WindowSdkExtensionsDecorator

/** Noop implementation of [WindowSdkExtensionsDecorator]. */
internal object IdentityExtensionsDecorator : WindowSdkExtensionsDecorator {

    override fun decorate(windowSdkExtensions: WindowSdkExtensions): WindowSdkExtensions = windowSdkExtensions
}
