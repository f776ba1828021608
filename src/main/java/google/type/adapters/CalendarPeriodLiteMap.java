/*
 * Maps a protobuf wire number to its CalendarPeriod constant through forNumber, which gives null
 * for an unknown number.
 */
package google.type.adapters;

import com.google.protobuf.Internal;
import com.google.type.CalendarPeriod;

public final class CalendarPeriodLiteMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        return CalendarPeriod.forNumber(i);
    }
}
