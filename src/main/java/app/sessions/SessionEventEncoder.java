/*
 * Writes a SessionEvent into a Firebase encoder context under eventType, sessionData and
 * applicationInfo, through one shared stateless instance.
 */
package app.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.SessionEvent;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldDescriptor EVENT_TYPE_DESCRIPTOR = FieldDescriptor.of("eventType");
    public static final FieldDescriptor SESSION_DATA_DESCRIPTOR = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor APPLICATION_INFO_DESCRIPTOR = FieldDescriptor.of("applicationInfo");

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object valueArg, Object contextArg) throws IOException {
        // Casting fails with ClassCastException for any other value type.
        SessionEvent sessionEvent = (SessionEvent) valueArg;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextArg;
        objectEncoderContext.add(EVENT_TYPE_DESCRIPTOR, sessionEvent.getEventType());
        // Session data and application info are added as whole objects, so the context encodes
        // each with whatever encoder it has for that object's type.
        objectEncoderContext.add(SESSION_DATA_DESCRIPTOR, sessionEvent.getSessionData());
        objectEncoderContext.add(APPLICATION_INFO_DESCRIPTOR, sessionEvent.getApplicationInfo());
    }
}
