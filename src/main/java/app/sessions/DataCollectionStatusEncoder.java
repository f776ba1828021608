/*
 * Writes a DataCollectionStatus into a Firebase encoder context as three named fields,
 * performance, crashlytics and sessionSamplingRate, using one shared stateless encoder instance.
 */
package app.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.DataCollectionStatus;

import java.io.IOException;

public final class DataCollectionStatusEncoder implements ObjectEncoder {
    public static final DataCollectionStatusEncoder INSTANCE = new DataCollectionStatusEncoder();
    /**
     * The strings given to FieldDescriptor.of are the output keys, so changing one changes the
     * encoded field name.
     */
    public static final FieldDescriptor PERFORMANCE_DESCRIPTOR = FieldDescriptor.of("performance");
    public static final FieldDescriptor CRASHLYTICS_DESCRIPTOR = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor SESSION_SAMPLE_RATE_DESCRIPTOR = FieldDescriptor.of("sessionSamplingRate");

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object valueArg, Object contextArg) throws IOException {
        // Both casts throw ClassCastException if the encoder is handed a value or context of
        // another type.
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) valueArg;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextArg;
        // Fields are added in this order, which is the order they reach the context.
        objectEncoderContext.add(PERFORMANCE_DESCRIPTOR, dataCollectionStatus.getPerformance());
        objectEncoderContext.add(CRASHLYTICS_DESCRIPTOR, dataCollectionStatus.getCrashlytics());
        objectEncoderContext.add(SESSION_SAMPLE_RATE_DESCRIPTOR, dataCollectionStatus.getSessionSamplingRate());
    }
}
