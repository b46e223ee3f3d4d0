/*
 * Describes one selectable track by id, label, language, a selected flag, and group and track
 * indices. equals and hashCode cover all six fields; toString lists them in a different order,
 * with groupIndex and trackIndex last.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class TrackOption {
   public final int groupIndex;
   public final String id;
   public final String label;
   public final String language;
   public final boolean isSelected;
   public final int trackIndex;

   public TrackOption(int groupIndex, String id, String label, String language, boolean isSelected, int trackIndex) {
      this.groupIndex = groupIndex;
      this.id = id;
      this.label = label;
      this.language = language;
      this.isSelected = isSelected;
      this.trackIndex = trackIndex;
   }

   @Override
   public final String toString() {
      return StringConcat.builderOf("TrackOption(id=", this.id, ", label=", this.label, ", language=").append(this.language)
            .append(", isSelected=").append(this.isSelected).append(", groupIndex=").append(this.groupIndex)
            .append(", trackIndex=").append(this.trackIndex).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // Booleans hash as 1231 or 1237, the values Boolean.hashCode uses, and a null language
      // counts as 0; id and label are hashed directly, so they must be non-null.
      int result = DatabaseOpsKt.hashWithString(this.id.hashCode() * 31, 31, this.label);
      String language = this.language;
      return (((result + (language == null ? 0 : language.hashCode())) * 31 + (this.isSelected ? 1231 : 1237)) * 31 + this.groupIndex) * 31 + this.trackIndex;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TrackOption) {
            TrackOption that = (TrackOption) other;
            // id and label are compared with String.equals, so a null id throws; only language
            // goes through equalsNullable.
            if (this.id.equals(that.id) && this.label.equals(that.label) && UiHelpers.equalsNullable(this.language, that.language) && this.isSelected == that.isSelected && this.groupIndex == that.groupIndex && this.trackIndex == that.trackIndex) {
               return true;
            }
         }

         return false;
      }
      return true;
   }
}
