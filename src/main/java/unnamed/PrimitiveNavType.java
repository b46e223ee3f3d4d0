/*
 * Handles navigation arguments of the five primitive kinds listed at the kind field. It parses
 * strings into values, writes values to a Bundle and reads them back, serializes strings for URIs,
 * and reports a type name. Any kind above 3 takes the string path in every switch.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class PrimitiveNavType extends ArgType {
    // 0 boolean, 1 float, 2 integer, 3 long, 4 string
    public final int kind;

    public PrimitiveNavType(boolean isNullableAllowed, int kind) {
        super(isNullableAllowed);
        this.kind = kind;
    }

    @Override
    public final Object parse(String value) {
        switch (this.kind) {
            case 0:
                // Only the exact strings "true" and "false" are accepted; "True" or "1" logs an
                // error and returns null.
                if (value.equals("true")) {
                    return true;
                }
                if (value.equals("false")) {
                    return false;
                }
                Logger2.error("A boolean NavType only accepts \"true\" or \"false\" values.");
                return null;
            case 1:
                // A non-numeric value makes parseFloat throw NumberFormatException.
                return Float.valueOf(Float.parseFloat(value));
            case 2:
                // A "0x" prefix switches to hexadecimal parsing of the rest; for example, "0x1F"
                // gives 31 and "31" gives 31.
                if (StringMatcher.startsWith(value, "0x", false)) {
                    String substring = value.substring(2);
                    CharUtils.checkRadix(16);
                    return Integer.valueOf(Integer.parseInt(substring, 16));
                }
                return Integer.valueOf(Integer.parseInt(value));
            case 3:
                // A trailing "L" is removed before parsing; for example, "0x10L" becomes "0x10"
                // and then 16.
                if (StringMatcher.endsWith(value, "L", false)) {
                    String substring2 = value.substring(0, value.length() - 1);
                    value = substring2;
                }
                String value2 = value;
                if (StringMatcher.startsWith(value2, "0x", false)) {
                    String substring3 = value2.substring(2);
                    CharUtils.checkRadix(16);
                    return Long.valueOf(Long.parseLong(substring3, 16));
                }
                return Long.valueOf(Long.parseLong(value2));
            default:
                // The literal text "null" maps back to null, matching what serialize writes for a
                // null string.
                return value.equals("null") ? null : value;
        }
    }

    @Override
    public final void writeToBundle(Bundle bundle, String key, Object value) {
        boolean hasValue = true;
        switch (this.kind) {
            case 0:
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
                return;
            case 1:
                bundle.putFloat(key, ((Number) value).floatValue());
                return;
            case 2:
                bundle.putInt(key, ((Number) value).intValue());
                return;
            case 3:
                bundle.putLong(key, ((Number) value).longValue());
                return;
            default:
                // Both branches call putString, so a null string is stored as a null entry under
                // the key rather than leaving the key absent.
                String text = (String) value;
                if (text == null) {
                    hasValue = false;
                }
                if (hasValue) {
                    bundle.putString(key, text);
                    return;
                } else {
                    bundle.putString(key, (String) null);
                    return;
                }
        }
    }

    @Override
    public final Object readFromBundle(String key, Bundle bundle) {
        Object found = null;
        switch (this.kind) {
            case 0:
                // A missing key or a stored null returns null instead of throwing.
                if (MiscUtils.containsKeyChecked(bundle, key, key) && !BundleUtils.isNull(key, bundle)) {
                    boolean stored = bundle.getBoolean(key, false);
                    // A real boolean gives the same result with both defaults; false with default
                    // false but true with default true means no boolean is stored, so a
                    // missing-value error is thrown.
                    if (!stored && bundle.getBoolean(key, true)) {
                        ClipUtils.throwMissingValue(key);
                        throw null;
                    }
                    found = stored;
                }
                return found;
            case 1:
                // A stored value equal to Float.MIN_VALUE gives MIN_VALUE again with the second
                // default, so only an absent float reaches the throw.
                float result = bundle.getFloat(key, Float.MIN_VALUE);
                if (result == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
                    ClipUtils.throwMissingValue(key);
                    throw null;
                }
                return Float.valueOf(result);
            case 2:
                return BundleUtils.readInteger(key, bundle);
            case 3:
                // The same two-default test as for float distinguishes a stored Long.MIN_VALUE
                // from a key that holds no long.
                long result2 = bundle.getLong(key, Long.MIN_VALUE);
                if (result2 == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
                    ClipUtils.throwMissingValue(key);
                    throw null;
                }
                return Long.valueOf(result2);
            default:
                // A missing or null string entry returns null.
                return MiscUtils.containsKeyChecked(bundle, key, key) && !BundleUtils.isNull(key, bundle) ? BundleUtils.readString(key, bundle) : found;
        }
    }

    @Override
    public String serialize(Object value) {
        switch (this.kind) {
            // Only kind 4 is URI-encoded here; a null becomes "null", which parse turns back into
            // null, and the other kinds use the base serialization.
            case 4:
                String text = (String) value;
                String encoded;
                if (text != null) {
                    encoded = Uri.encode(text, null);
                } else {
                    encoded = "null";
                }
                return encoded;
            default:
                return super.serialize(value);
        }
    }

    @Override
    public final String typeName() {
        switch (this.kind) {
            case 0:
                return "boolean";
            case 1:
                return "float";
            case 2:
                return "integer";
            case 3:
                return "long";
            default:
                return "string";
        }
    }
}
