/*
 * Passes values to UnsignedFieldDirective by padding mode: 2 and null for ZERO, 1 and 2 for SPACE,
 * and 1 and null for any other mode. Equality and the hash code follow mode alone.
 */
package unnamed;

public final class WhitespaceRule extends UnsignedFieldDirective {
   public final PaddingMode mode;

   public WhitespaceRule(PaddingMode mode) {
      super(DirectiveFields.DEFAULT, mode == PaddingMode.ZERO ? 2 : 1, mode == PaddingMode.SPACE ? 2 : null);
      this.mode = mode;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof WhitespaceRule)) {
         return false;
      } else {
         PaddingMode _equals = ((WhitespaceRule) other).mode;
         return this.mode == _equals;
      }
   }

   @Override
   public final int hashCode() {
      return this.mode.hashCode();
   }
}
