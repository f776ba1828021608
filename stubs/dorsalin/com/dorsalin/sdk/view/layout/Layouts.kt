// Stand-in for the engagement SDK core (not available here): the containers of its rich-style in-app messages.
package com.dorsalin.sdk.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

/** Clips what it holds to its own outline, so a rounded background cuts its children too. */
class FrameLayoutWithoutOverflow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        clipToOutline = true
    }
}

/** Never wider than its `android:maxWidth` (none: no limit). */
class RelativeLayoutWithMaxWidth @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    private val maxWidth: Int = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxWidth)).run {
        getDimensionPixelSize(0, 0).also { recycle() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val spec = if (maxWidth in 1 until width) {
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthMeasureSpec))
        } else {
            widthMeasureSpec
        }
        super.onMeasure(spec, heightMeasureSpec)
    }
}

/** The message's buttons side by side in one row. */
class RowFlexLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }
}
