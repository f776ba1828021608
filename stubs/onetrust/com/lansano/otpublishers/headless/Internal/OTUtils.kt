// Stand-in for the consent SDK core (not available here): small checks its screens make.
package com.lansano.otpublishers.headless.Internal

import android.content.Context

object OTUtils {
    /**
     * Whether the app gave the SDK's screens a theme of its own. The stand-in takes no theme
     * settings, so its screens always use their own layout's look.
     */
    @JvmStatic
    fun usesCustomTheme(context: Context): Boolean = false
}
