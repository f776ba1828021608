// Stand-in for the engagement SDK core (not available here): the parts of its rich-style in-app messages.
package com.dorsalin.sdk.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** Closes the message it sits in; its layout gives it a word, as it has no icon. */
class InAppCloseButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)

/** An image of the message (top, bottom, side or background). */
class InAppImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)

/** A text of the message (title or body). */
class InAppLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
