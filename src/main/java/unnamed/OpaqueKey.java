/*
 * Value wrapper around one string key: equality, hash code and text form all derive from key
 * alone. A null key makes hashCode, and equals against a different OpaqueKey, throw
 * NullPointerException.
 */
package unnamed;

public final class OpaqueKey {

    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OpaqueKey)) {
                return false;
            }
            
            OpaqueKey that = (OpaqueKey) other;
            if (!this.key.equals(that.key)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OpaqueKey(key=");
        
        // The key and ')' go to DatabaseOpsKt.appendCharAndBuild to finish the OpaqueKey(key=...)
        // text.
        return DatabaseOpsKt.appendCharAndBuild(sb, this.key, ')');
    }
}
