// Stand-in for the engagement SDK core (not available here): the views its in-app message and inbox layouts name.
package com.dorsalin.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView

/** Shows the HTML of an in-app message, content block or inbox message. */
class DorsalinWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)

/** The image of a dialog in-app message. */
class InAppMessageDialogImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)

/** The image of a slide-in in-app message. */
class InAppMessageSlideInImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
