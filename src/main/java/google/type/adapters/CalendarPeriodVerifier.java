/*
 * Protobuf enum verifier that accepts a number only when CalendarPeriod.forNumber recognizes it;
 * INSTANCE is a shared instance with no state.
 */
package google.type.adapters;

import com.google.protobuf.Internal;
import com.google.type.CalendarPeriod;

public final class CalendarPeriodVerifier implements Internal.EnumVerifier {
    public static final CalendarPeriodVerifier INSTANCE = new CalendarPeriodVerifier();

    @Override
    public final boolean isInRange(int i) {
        return CalendarPeriod.forNumber(i) != null;
    }
}
