/*
 * Immutable record of one mouse-wheel scroll step: an offset packed in a long, a timestamp in
 * milliseconds and an immediate-application flag. plus merges two steps, and equality and hashing
 * cover all three fields.
 */
package app.gestures;

import androidx.compose.ui.geometry.Offset;

import app.text.ComposeNodeHelper;
import app.ui.composables.ComposeErrors;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    public final MouseWheelScrollDelta plus(MouseWheelScrollDelta mouseWheelScrollDelta) {
        // Merging adds the offsets and keeps the later timestamp, but takes the flag from the
        // receiver only. For example, (0,10) at 100 plus (0,5) at 120 gives (0,15) at 120 with the
        // left operand's flag, so a.plus(b) and b.plus(a) can differ in the flag.
        return new MouseWheelScrollDelta(Offset.plus_MK_Hz9U(this.value, mouseWheelScrollDelta.value), Math.max(this.timeMillis, mouseWheelScrollDelta.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta other = (MouseWheelScrollDelta) obj;
        if (!Offset.equals_impl0(this.value, other.value)) {
            return false;
        }
        if (this.timeMillis != other.timeMillis) {
            return false;
        }
        return this.shouldApplyImmediately == other.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        // The offset hash, multiplied by 31, is folded together with the timestamp by combineHash,
        // and the boolean hash is then added, so each field that equals compares also affects the
        // hash.
        int hash = Offset.hashCode_impl(this.value) * 31;
        int combined = ComposeErrors.combineHash(this.timeMillis, hash, 31);
        return Boolean.hashCode(this.shouldApplyImmediately) + combined;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MouseWheelScrollDelta(value=");
        sb.append((Object) Offset.toString_impl(this.value));
        sb.append(", timeMillis=");
        sb.append(this.timeMillis);
        sb.append(", shouldApplyImmediately=");
        return ComposeNodeHelper.finishWithBoolean(sb, this.shouldApplyImmediately, ')');
    }
}
