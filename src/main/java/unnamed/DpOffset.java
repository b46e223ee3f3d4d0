/*
 * Holds two floats packed in one long, x in the high 32 bits and y in the low 32. Equality and
 * hashing work on the packed bits alone.
 */
package unnamed;

public final class DpOffset {
  public static final DpOffsetCompanion Companion = new DpOffsetCompanion();
  public final long packedValue;

  public DpOffset(long j) {
    this.packedValue = j;
  }

  public final boolean equals(Object obj) {
    if (!(obj instanceof DpOffset)) {
      return false;
    }
    return this.packedValue == ((DpOffset) obj).packedValue;
  }

  public final int hashCode() {
    long j = this.packedValue;
    // Folds the long into an int the same way Long.hashCode does.
    return (int) (j ^ (j >>> 32));
  }

  public final String toString() {
    long j = this.packedValue;
    // One reserved packed value prints as Unspecified rather than as coordinates.
    if (j == 9205357640488583168L) {
      return "DpOffset.Unspecified";
    }
    StringBuilder sb = new StringBuilder("(");
    sb.append(FloatEquality.format(Float.intBitsToFloat((int) (j >> 32))));
    sb.append(", ");
    sb.append(FloatEquality.format(Float.intBitsToFloat((int) (j & 4294967295L))));
    sb.append(')');
    return sb.toString();
  }
}
