/*
 * Models a video aspect ratio as a width-over-height float, with two fixed presets and a custom
 * case.
 */
package com.alviren.mclaren.domain.toolkit.video

sealed class AspectRatio(val ratio: Float) {
    data object SixteenByNine : AspectRatio(16f / 9f)

    data object OneByOne : AspectRatio(1f)

    /**
     * The ratio is customWidth divided by customHeight, so 4 and 3 give about 1.333.
     */
    data class CustomRatio(val customWidth: Float, val customHeight: Float) : AspectRatio(customWidth / customHeight)

    companion object
}
