package com.brightcove.player.captioning

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineBackgroundSpan
import android.view.View

/**
 * Draws a filled rectangle as a background for the given text while using a given padding value to
 * expand/overdraw the rectangle just a bit outside of the text bounds and adjust the text alignment
 * to the specified value.
 */
internal class ShadowlessBackgroundSpan

/**
 * Instantiates this span with the given parameters.
 *
 * @param backgroundColor   the [Int] color for the background span.
 * @param horizontalPadding the [Int] padding for the background span.
 * @param textAlignment     the [Int] alignment for the span.
 */
(backgroundColor: Int, horizontalPadding: Int, textAlignment: Int) : LineBackgroundSpan {

    /**
     * Returns the [Paint] object used to draw the text span's background.
     */
    private val mPaint: Paint = Paint()

    /**
     * Instantiates the [Rect] bounds for the text span's background.
     */
    private val mBgRect: Rect

    /**
     * Returns the padding amount between the bounds of the text and the bounds of the background.
     */
    private val mPadding: Int

    /**
     * The text alignment of this span, one of the [View] text alignment values.
     */
    private val mTextAlignment: Int

    /**
     * Instantiates this span with given parameters.
     *
     * @param backgroundColor   [Int] value for the background color of this span.
     * @param horizontalPadding [Int] value for the padding between the text bounds and the
     * background bounds of this span.
     * @param textAlignment     [Int] value for the text alignment to set on this span.
     */
    init {
        mPaint.color = backgroundColor
        mBgRect = Rect()
        mPadding = horizontalPadding
        mTextAlignment = textAlignment
    }

    override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int,
                                baseline: Int, bottom: Int, text: CharSequence, start: Int,
                                end: Int, lineNumber: Int) {
        // The text width is rounded to whole pixels so it can be combined with the integer line
        // bounds and padding.
        val textWidth = Math.round(paint.measureText(text, start, end))
        var modifiedLeft = left
        var modifiedRight = right

        // calculate width difference between canvas and text
        val width = canvas.width - textWidth
        // Any other alignment value leaves the rectangle spanning the full line from left to
        // right.
        when (mTextAlignment) {
            View.TEXT_ALIGNMENT_TEXT_START -> {
                // Only the right edge moves, so the padding extends past the end of the text but
                // not before its start.
                modifiedRight = left + textWidth + mPadding
            }
            View.TEXT_ALIGNMENT_CENTER -> {
                // With a 1000 px canvas, 400 px text and 10 px padding, the width is 600 and the
                // offset is 290, so the rectangle is 420 px wide, the text plus padding on each
                // side.
                val offset = (width / 2) - mPadding
                modifiedLeft = left + offset
                modifiedRight = right - offset
            }
            View.TEXT_ALIGNMENT_TEXT_END -> {
                modifiedLeft = right - textWidth - mPadding
            }
            View.TEXT_ALIGNMENT_VIEW_END -> {
                modifiedLeft = right - textWidth - mPadding
            }
            View.TEXT_ALIGNMENT_VIEW_START -> {
                modifiedRight = left + textWidth + mPadding
            }
        }
        // This is Rect.set(left, top, right, bottom) in Kotlin indexed-set form; it reuses one
        // Rect across draws.
        mBgRect[modifiedLeft, top, modifiedRight] = bottom
        // draw the background
        canvas.drawRect(mBgRect, mPaint)
    }
}
