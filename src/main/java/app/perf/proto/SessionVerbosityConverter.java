/*
 * Turns a boxed wire number into a SessionVerbosity, using SESSION_VERBOSITY_NONE for unknown
 * numbers, so convert never returns null.
 */
package app.perf.proto;

import com.google.firebase.perf.v1.SessionVerbosity;
import com.google.protobuf.Internal;

public final class SessionVerbosityConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object number) {
        SessionVerbosity session = SessionVerbosity.forNumber((Integer) number);
        return session == null ? SessionVerbosity.SESSION_VERBOSITY_NONE : session;
    }
}
