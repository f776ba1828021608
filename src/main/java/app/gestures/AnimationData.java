/*
 * Immutable value holding a zoom factor, an offset packed into a long, and a rotation in degrees,
 * with equality, hashing and text built from these fields.
 */
package app.gestures;

import androidx.compose.ui.geometry.Offset;

import app.text.ComposeNodeHelper;

public final class AnimationData {
    public final float zoom;
    public final long offset;
    public final float degrees;

    public AnimationData(float zoom, float degrees, long offset) {
        this.zoom = zoom;
        this.offset = offset;
        this.degrees = degrees;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationData)) {
            return false;
        }
        AnimationData animationData = (AnimationData) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.zoom, animationData.zoom) == 0 && Offset.equals_impl0(this.offset, animationData.offset) && Float.compare(this.degrees, animationData.degrees) == 0;
    }

    public final int hashCode() {
        // Combines zoom, then offset, then degrees with the usual 31 multiplier, over the same
        // three fields that equals compares.
        return Float.hashCode(this.degrees) + (Offset.hashCode_impl(this.offset) + Float.hashCode(this.zoom) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimationData(zoom=");
        sb.append(this.zoom);
        sb.append(", offset=");
        sb.append((Object) Offset.toString_impl(this.offset));
        sb.append(", degrees=");
        return ComposeNodeHelper.finishWithFloat(sb, this.degrees, ')');
    }
}
