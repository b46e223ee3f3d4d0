/*
 * Describes one kind of navigation argument. Subclasses read and write it in an Android Bundle
 * under a key, parse it from a string and give its type name. This base keeps the nullable flag,
 * formats values with String.valueOf and returns typeName from toString. The shared instances are
 * built once in the static block and reached through the public constants.
 */
package unnamed;

import android.os.Bundle;

public abstract class ArgType {
    public static final ArgTypeCompanion Companion;
    public static final PrimitiveNavType intType;
    public static final PrimitiveNavType longType;
    public static final PrimitiveNavType floatType;
    public static final PrimitiveNavType boolType;
    public static final PrimitiveNavType nullablePrimitiveType;
    public static final NullableArgType nullableIntType;
    public static final NullableArgType nullableLongType;
    public static final NullableArgType nullableFloatType;
    public static final NullableArgType nullableBoolType;
    public static final NullableArgType nullableType4;
    public static final NullableArgType nullableType5;
    public static final NullableArgType nullableType6;
    public static final NullableArgType nullableType7;
    public static final NullableArgType nullableType8;
    public static final NullableArgType nullableType9;
    /**
     * Set once per instance. Every PrimitiveNavType here is false except nullablePrimitiveType,
     * and every NullableArgType is true.
     */
    public final boolean nullable;

    public ArgType(boolean nullable) {
        this.nullable = nullable;
    }

    public abstract Object readFromBundle(String key, Bundle bundle);

    public abstract String typeName();

    public abstract Object parse(String value);

    public abstract void writeToBundle(Bundle bundle, String key, Object value);

    /**
     * The base version ignores defaultValue and returns parse(value); a subclass has to override
     * it to use the default.
     */
    public Object parseWithDefault(Object defaultValue, String value) {
        return parse(value);
    }

    /**
     * A null value gives the four-letter string "null", not a null reference.
     */
    public String serialize(Object value) {
        return String.valueOf(value);
    }

    @Override
    public final String toString() {
        return typeName();
    }

    static {
        Companion = new ArgTypeCompanion();
        // The second argument is an index that tells instances of the same subclass apart; the
        // indices restart at 0 for each subclass.
        intType = new PrimitiveNavType(false, 0);
        longType = new PrimitiveNavType(false, 1);
        floatType = new PrimitiveNavType(false, 2);
        boolType = new PrimitiveNavType(false, 3);
        nullablePrimitiveType = new PrimitiveNavType(true, 4);
        nullableIntType = new NullableArgType(true, 0);
        nullableLongType = new NullableArgType(true, 1);
        nullableFloatType = new NullableArgType(true, 2);
        nullableBoolType = new NullableArgType(true, 3);
        nullableType4 = new NullableArgType(true, 4);
        nullableType5 = new NullableArgType(true, 5);
        nullableType6 = new NullableArgType(true, 6);
        nullableType7 = new NullableArgType(true, 7);
        nullableType8 = new NullableArgType(true, 8);
        nullableType9 = new NullableArgType(true, 9);
    }
}
