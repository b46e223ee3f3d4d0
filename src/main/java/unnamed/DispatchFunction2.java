package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-method function whose behaviour is picked by classId. Each id expects its own input type,
 * and a wrong type fails with ClassCastException. Any id outside 0–28 goes to the default branch,
 * which expects an editor snapshot. Ids other than 6 to 8 stand in DispatchFunction2Parked.java (out
 * of the build).
 */
public final class DispatchFunction2 implements Function1 {
   public final int classId;

   public DispatchFunction2(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object input) {
      // Every Throwable, checked or not, is rethrown unchanged through sneakyThrow, so invoke
      // declares no checked exceptions.
      try {
         int classId = this.classId;
         Unit unit = Unit.INSTANCE;
         boolean result = false;
         switch (classId) {
            // Ids 0 to 5, 9 to 28 and the default stand in DispatchFunction2Parked.java (out of the build).
            case 6: {
               String code = (String)input;
               code.getClass();
               Set codes = LanguageUtils.languageCodes;
               return LanguageUtils.toDisplayName(code);
            }
            case 7: {
               String code = (String)input;
               code.getClass();
               Set codes = LanguageUtils.languageCodes;
               return LanguageUtils.toDisplayName(code);
            }
            case 8: {
               String code = (String)input;
               code.getClass();
               Set codes = CountryCodeUtils.validCodes;
               return CountryCodeUtils.getDisplayCountry(code);
            }
         }
         throw new IllegalArgumentException("DispatchFunction2 id " + classId + " is not in the build");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
