/*
 * Writes a ProcessDetails into a Firebase encoder context as four named fields: the process name,
 * the pid, the importance and whether it is the default process. One shared stateless encoder
 * instance does the work.
 */
package app.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.ProcessDetails;

import java.io.IOException;

public final class ProcessDetailsEncoder implements ObjectEncoder {
    public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
    public static final FieldDescriptor PROCESS_NAME_DESCRIPTOR = FieldDescriptor.of("processName");
    public static final FieldDescriptor PID_DESCRIPTOR = FieldDescriptor.of("pid");
    public static final FieldDescriptor IMPORTANCE_DESCRIPTOR = FieldDescriptor.of("importance");
    /**
     * The key is defaultProcess, without the is prefix of the getter it is filled from.
     */
    public static final FieldDescriptor IS_DEFAULT_PROCESS_DESCRIPTOR = FieldDescriptor.of("defaultProcess");

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object valueArg, Object contextArg) throws IOException {
        // Fields reach the context in the order they are added; a value that is not a
        // ProcessDetails throws ClassCastException at this cast.
        ProcessDetails processDetails = (ProcessDetails) valueArg;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextArg;
        objectEncoderContext.add(PROCESS_NAME_DESCRIPTOR, processDetails.getProcessName());
        objectEncoderContext.add(PID_DESCRIPTOR, processDetails.getPid());
        objectEncoderContext.add(IMPORTANCE_DESCRIPTOR, processDetails.getImportance());
        objectEncoderContext.add(IS_DEFAULT_PROCESS_DESCRIPTOR, processDetails.isDefaultProcess());
    }
}
