/*
 * Supplies a view factory that returns the container held by the given WebViewHolder, for use
 * wherever a Context-to-View function is expected.
 */
package app.ui.compose

import android.content.Context
import android.view.View
import com.alviren.mclaren.toolkit.webview.WebViewHolder

class WebViewContainerFunction(@JvmField val webViewHolder: WebViewHolder, @JvmField val selector: Int) : Function1<Context, View> {
    override fun invoke(context: Context): View {
        // Every selector value yields the same container.
        return when (this.selector) {
            0 -> webViewHolder.container
            else -> webViewHolder.container
        }
    }
}
