/*
 * Describes a numeric field with a fixed minimum of 4 digits and no maximum, checks that minimum,
 * and builds a parser that tries three alternatives. validate rejects a minimum outside 0 to 9.
 * buildPattern offers a plain number, a number limited to width 4, and a "+" sign followed by a
 * 5-wide digit run. Every instance equals every other, which holds because the only constructor
 * sets the same values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DigitsFormat implements FieldDirective {
   public final FieldDescriptor format;
   public final Integer minDigits;
   public final Integer maxDigits;

   public DigitsFormat() {
      GenericFieldDescriptor _format = FieldSpecs.DEFAULT;
      Integer _minDigits = 4;
      this.format = _format;
      this.minDigits = _minDigits;
      this.maxDigits = null;
   }

   @Override
   public final FormatterNode validate() {
      int _minDigits = this.minDigits;
      FormatterNode formatter = new FormatterNode();
      // With the fixed minimum of 4 both range checks pass, and the null maximum returns the
      // formatter built above.
      if (_minDigits >= 0) {
         if (_minDigits <= 9) {
            if (this.maxDigits != null) {
               return new FormatterNode();
            }
            return formatter;
         }
         Logger2.illegalArgument(DatabaseOpsKt.concatWithInt("The minimum number of digits (", _minDigits, ") exceeds the length of an Int"));
         return null;
      }
      Logger2.illegalArgument(DatabaseOpsKt.concatWithInt("The minimum number of digits (", _minDigits, ") is negative"));
      return null;
   }

   @Override
   public final ParserNode buildPattern() {
      FieldDescriptor format = this.format;
      FieldAccessor locale = format.getAccessor();
      String name = format.getName();
      Integer _maxWidth = 4;
      Integer _minDigits = this.minDigits;
      Integer _maxDigits = this.maxDigits;
      ArrayList list = ListUtils.arrayListOf(new ParserNode[]{AppLogger.numberParser(_minDigits, null, _maxDigits, locale, name, true)});
      list.add(AppLogger.numberParser(_minDigits, _maxWidth, _maxDigits, locale, name, false));
      PlainTextOp plus = new PlainTextOp("+");
      Integer _plusWidth = 5;
      List digits = ListUtils.singletonListOf(new DigitsConsumer(_plusWidth, null, locale, name, false));
      List operations = ListUtils.listOf(new ParserOp[]{plus, new NumberSpanOp(digits)});
      DefaultConstants empty = DefaultConstants.EMPTY;
      list.add(new ParserNode(operations, empty));
      return new ParserNode(empty, list);
   }

   @Override
   public final FieldDescriptor getLocale() {
      return this.format;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof DigitsFormat;
   }

   @Override
   public final int hashCode() {
      // Constant, so it agrees with equals, which ignores all fields.
      return PaddingMode.ZERO.hashCode() * 31 + Boolean.hashCode(false);
   }
}
