/*
 * Protobuf enum verifier that accepts a number only when DayOfWeek.forNumber recognizes it;
 * INSTANCE is a shared instance with no state.
 */
package google.type.adapters;

import com.google.protobuf.Internal;
import com.google.type.DayOfWeek;

public final class DayOfWeekVerifier implements Internal.EnumVerifier {
    public static final DayOfWeekVerifier INSTANCE = new DayOfWeekVerifier();

    @Override
    public final boolean isInRange(int i) {
        return DayOfWeek.forNumber(i) != null;
    }
}
