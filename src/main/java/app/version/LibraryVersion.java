/*
 * Value object pairing a library name with its version, both required non-null. The constructor
 * throws NullPointerException naming the missing field. equals and hashCode use both fields.
 * toString starts with "LibraryVersion{libraryName=", followed by the name and ", version=", and
 * SingleDefinitionHelper adds the version and closing brace.
 */
package app.version;

import helpers.SingleDefinitionHelper;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = str;
        if (str2 == null) {
            throw new NullPointerException("Null version");
        }
        this.version = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            // Two instances are equal only when both strings match exactly; the class is final, so
            // subclass instances cannot arise.
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two string hashes with the constant 1000003. int overflow wraps silently,
        // which is fine for hashing, and equal objects always get equal hashes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return SingleDefinitionHelper.appendAndBuild(sb, this.version, "}");
    }
}
