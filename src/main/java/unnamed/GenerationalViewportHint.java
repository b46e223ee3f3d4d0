/*
 * Pairs a PageResult hint with the generation number it was produced for, so two instances compare
 * equal only when both the generation and the hint match.
 */
package unnamed;

public final class GenerationalViewportHint {

    public final int generationId;

    public final PageResult hint;

    public GenerationalViewportHint(int generationId, PageResult hint) {
        this.generationId = generationId;
        this.hint = hint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenerationalViewportHint)) {
            return false;
        }
        GenerationalViewportHint generationalViewportHint = (GenerationalViewportHint) obj;
        if (this.generationId != generationalViewportHint.generationId) {
            return false;
        }
        return UiHelpers.areEqual(this.hint, generationalViewportHint.hint);
    }

    @Override
    public final int hashCode() {
        // Calls hint.hashCode() directly, so hint must be non-null before this object is hashed;
        // generationId is weighted by 31.
        return this.hint.hashCode() + (this.generationId * 31);
    }

    @Override
    public final String toString() {
        return "GenerationalViewportHint(generationId=" + this.generationId + ", hint=" + this.hint + ')';
    }
}
