/*
 * Hash key for a bitmap's width, height and config. Two keys are equal exactly when all three
 * fields match.
 */
package cache

import android.graphics.Bitmap
import r2.ComposeNodeHelper

class BitmapCacheKey(
    val width: Int,
    val height: Int,
    val config: Bitmap.Config,
) {

    override fun equals(other: Any?): Boolean = when (other) {
        is BitmapCacheKey -> when {
            this === other -> true
            width != other.width -> false
            height != other.height -> false
            config != other.config -> false
            else -> true
        }

        else -> false
    }

    /**
     * Height, width times 31 and the constant 31 are fed to ComposeNodeHelper.combineHash, and
     * then config's hash is added. Every input comes from a field that equals compares.
     */
    override fun hashCode(): Int = ComposeNodeHelper.combineHash(height, width.hashCode() * 31, 31)
        .plus(config.hashCode())

    override fun toString(): String = "Key(width=$width, height=$height, config=$config)"

}
