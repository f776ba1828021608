/*
 * Looks up SessionVerbosity by wire number through forNumber, returning null when the number is
 * unknown.
 */
package app.perf.proto;

import com.google.firebase.perf.v1.SessionVerbosity;
import com.google.protobuf.Internal;

public final class SessionVerbosityLiteMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        return SessionVerbosity.forNumber(i);
    }
}
