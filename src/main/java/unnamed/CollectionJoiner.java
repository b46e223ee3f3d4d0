/*
 * Joins a list into one string, with a bit mask choosing the defaults: bit 1 sets the separator to
 * ", ", bit 2 empties the prefix (otherwise "[\n\t"), bit 4 leaves the postfix empty (otherwise
 * "\n]"), and bit 32 drops the transform. Each item goes through the transform if one remains, or
 * else is appended as text, as a char, or through its toString(). Any throwable is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import java.util.List;

public abstract class CollectionJoiner {
   public static String joinToString(List items, String separator, kotlin.jvm.functions.Function1 transform, int mask) {
      try {
         if ((mask & 1) != 0) {
            separator = ", ";
         }
         String postfix = "";
         String prefix;
         if ((mask & 2) != 0) {
            prefix = "";
         } else {
            prefix = "[\n\t";
         }

         if ((mask & 4) == 0) {
            postfix = "\n]";
         }

         kotlin.jvm.functions.Function1 elementTransform;
         if ((mask & 32) != 0) {
            elementTransform = null;
         } else {
            elementTransform = transform;
         }

         StringBuilder builder = new StringBuilder();
         ((Appendable)builder).append((CharSequence)prefix);
         int size = items.size();
         int count = 0;

         for(int position = 0; position < size; position++) {
            Object item = items.get(position);
            boolean isText = true;
            // The separator goes before every item but the first. With mask 1 and items "a", "b"
            // the result is "[\n\ta, b\n]"; with mask 7 it is "a, b".
            if (++count > 1) {
               ((Appendable)builder).append((CharSequence)separator);
            }

            if (elementTransform != null) {
               ((Appendable)builder).append((CharSequence)elementTransform.invoke(item));
            } else {
               if (item != null) {
                  isText = item instanceof CharSequence;
               }

               // A null item leaves isText true, so StringBuilder appends the text "null".
               if (isText) {
                  ((Appendable)builder).append((CharSequence)item);
               } else if (item instanceof Character) {
                  ((Appendable)builder).append(((Character)item).charValue());
               } else {
                  ((Appendable)builder).append((CharSequence)item.toString());
               }
            }
         }

         ((Appendable)builder).append((CharSequence)postfix);
         return builder.toString();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final void throwUnsupported(String message) {
      throw new UnsupportedOperationException(message);
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
