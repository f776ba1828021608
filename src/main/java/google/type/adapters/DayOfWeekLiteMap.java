/*
 * Maps a protobuf wire number to its DayOfWeek constant through forNumber, which gives null for an
 * unknown number.
 */
package google.type.adapters;

import com.google.protobuf.Internal;
import com.google.type.DayOfWeek;

public final class DayOfWeekLiteMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        return DayOfWeek.forNumber(i);
    }
}
