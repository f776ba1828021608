/*
 * Applies the system bar insets as the view's padding and passes the insets on unconsumed.
 */
package app.webview

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

class SystemBarsPaddingListener :
    View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsets
    ): WindowInsets {

        val systemBars =
            insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Overwrites any padding set in layout, so the padding is reapplied on every insets
        // dispatch.
        view.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom
        )

        return insets
    }
}
