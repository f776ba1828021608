package link

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.alviren.mclaren.presentation.shared.button.Cookies
import com.alviren.mclaren.presentation.shared.button.MCRSignup
import com.alviren.mclaren.presentation.shared.button.StickyButtonConfig

/**
 * [LinkInteractionListener] for the footer links of a [StickyButtonConfig].
 *
 * [kind] 0 handles a [Cookies] footer, any other value a [MCRSignup] footer.
 */
internal class LinkClickListener(
    private val config: StickyButtonConfig,
    private val kind: Int,
) : LinkInteractionListener {

    /**
     * The clicked link is ignored; every footer link triggers the same handler.
     */
    override fun onClick(link: LinkAnnotation) {
        // A config that does not match kind throws ClassCastException on click.
        when (kind) {
            0 -> {
                val cookies = config as Cookies
                cookies.onFooterClick()
            }

            else -> {
                val signup = config as MCRSignup
                // The sign-up footer only reacts while it is enabled.
                if (signup.isFooterEnabled) {
                    signup.onFooterClick()
                }
            }
        }
    }
}
