/*
 * Subtracts padding from length, removing one more byte when type has bit 8 set: length 10 with
 * the bit set and padding 3 gives 6. Larger padding raises an I/O error.
 */
package unnamed;

public final class FrameUtil {
   public static int paddingLength(int length, int type, int padding) {
      if ((type & 8) != 0) {
         length--;
      }

      if (padding <= length) {
         return length - padding;
      }
      IoErrors.throwIo(LayoutUtils.concatIntsWithStrings(padding, length, "PROTOCOL_ERROR padding ", " > remaining length "));
      return 0;
   }
}
