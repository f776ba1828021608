// Stand-in for the consent SDK core (not available here): helpers its screens call to style their dialogs and texts.
package com.lansano.otpublishers.headless.UI.Helper

import android.content.Context
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class OTUiHelper {
    companion object {
        /**
         * Opens a consent bottom sheet all the way, so its list and buttons show at once; it is not
         * collapsed by a drag. A null dialog (not shown yet) is left alone.
         */
        @JvmStatic
        fun applyDialogTheme(context: Context?, dialog: BottomSheetDialog?) {
            dialog ?: return
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }

        /** Sets a text of the consent data, which may hold simple HTML (links, emphasis); null clears it. */
        @JvmStatic
        fun applyText(context: Context, view: TextView, text: String?) {
            view.text = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }
}
