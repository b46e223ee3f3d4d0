/*
 * Wraps a string as a text-to-speech annotation with value equality: two instances are equal
 * exactly when their verbatim strings are equal, and the hash comes from that string.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements TtsAnnotation {
    public final String verbatim;

    public VerbatimTtsAnnotation(String verbatim) {
        this.verbatim = verbatim;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VerbatimTtsAnnotation) {
                String verbatim = ((VerbatimTtsAnnotation) o).verbatim;
                // A null verbatim field throws NullPointerException here, as it does in hashCode,
                // so the field is required to be non-null.
                if (this.verbatim.equals(verbatim)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return verbatim.hashCode();
    }

    @Override
    public final String toString() {
        return DatabaseOpsKt.appendCharAndBuild(new StringBuilder("VerbatimTtsAnnotation(verbatim="), verbatim, ')');
    }
}
