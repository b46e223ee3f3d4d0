/*
 * Value object pairing a row id with a content hash, with equality, hashing and toString over both
 * fields.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class RowHash {
   public final String rowId;
   public final int contentHash;

   public RowHash(String rowId, int contentHash) {
      // getClass on rowId makes a null id throw NullPointerException at construction.
      rowId.getClass();
      this.rowId = rowId;
      this.contentHash = contentHash;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof RowHash)) {
         return false;
      }
      RowHash other = (RowHash)obj;
      return UiHelpers.areEqual(this.rowId, other.rowId)
         && this.contentHash == other.contentHash;
   }

   @Override
   public final int hashCode() {
      // Computes rowId.hashCode() * 31 + contentHash, so equal RowHash objects hash alike.
      return this.contentHash + this.rowId.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "RowHash(id=" + this.rowId + ", contentHash=" + this.contentHash + ")";
   }
}
