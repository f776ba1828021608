/*
 * Creates, during static initialisation, the default entry for a protobuf map with string keys and
 * string values. Both sides use the same STRING field type.
 */
package app.perf.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringMapDefaultsLite {

    public static final MapEntryLite STRING_MAP_DEFAULT;

    static {
        WireFormat.FieldType fieldtype = WireFormat.FieldType.STRING;
        STRING_MAP_DEFAULT = MapEntryLite.newDefaultInstance(fieldtype, "", fieldtype, "");
    }
}
