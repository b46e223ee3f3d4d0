/*
 * Wraps one int with value equality: two IntValues are equal when their ints match, and the int
 * itself is the hash code.
 */
package unnamed;

public final class IntValue {
   public final int v;

   public IntValue(int v) {
      this.v = v;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof IntValue)) {
         return false;
      } else {
         int _equals = ((IntValue) other).v;
         return this.v == _equals;
      }
   }

   @Override
   public final int hashCode() {
      return this.v;
   }
}
