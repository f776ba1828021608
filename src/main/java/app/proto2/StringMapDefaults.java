/*
 * Builds once, at class load, the default map entry for protobuf maps whose keys and values are
 * both strings.
 */
package app.proto2;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringMapDefaults {
    public static final MapEntryLite defaultStringEntry;

    static {
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        defaultStringEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
    }
}
