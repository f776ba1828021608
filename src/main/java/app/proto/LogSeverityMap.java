/*
 * Resolves a protobuf wire number to its LogSeverity constant by delegating to
 * LogSeverity.forNumber.
 */
package app.proto;

import com.google.logging.type.LogSeverity;
import com.google.protobuf.Internal;

public final class LogSeverityMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return LogSeverity.forNumber(number);
    }
}
