/*
 * Stateless static helpers for StringBuilder text, multiply-by-31 hash steps, overflow-checked
 * long arithmetic, swapping DRM session references, prefixed error logging and adding keyed items
 * to a lazy list.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.session.SessionResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

public abstract class LayoutUtils {
    /**
     * The value comes first in the arguments but last in the text: concatLong(5, "id=") gives
     * "id=5".
     */
    public static String concatLong(long value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * Like the other append helpers, this mutates the caller's builder and returns its whole text,
     * not just the appended part.
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    /** A builder holding the five parts in order (WireItem's toString). */
    public static StringBuilder builderOf(String str, Object obj, String str2, Object obj2, String str3) {
        return new StringBuilder(str).append(obj).append(str2).append(obj2).append(str3);
    }

    /** A data class's hashCode steps (WireNowPlaying, WireUpdate, PlayerUiState): (part's hash + hash) * multiplier. */
    public static int hashWithString(int hash, int multiplier, String text) {
        // For text "a" (hash 97), hash 1 and multiplier 31 this gives (97 + 1) * 31 = 3038; text
        // must be non-null.
        return (text.hashCode() + hash) * multiplier;
    }

    /**
     * Float.hashCode returns the floatToIntBits value, so this matches hashFloatCombine called
     * with the same arguments.
     */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static StringBuilder concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static void logError(String prefix, String message, LogLevel level, Throwable error) {
        // append(Object) writes a null message as "null" rather than failing.
        AppLogger.log(level, new StringBuilder(prefix).append((Object) message).toString(), error);
    }

    // Overflow-checked addition
    public static long addExact(long a, long b) {
        long sum = a + b;
        // A non-negative b must not drop the sum below a, and a negative b must not raise it above
        // a; Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, fails the second test and throws.
        if ((b >= 0 || sum <= a) && (b < 0 || sum >= a)) {
            return sum;
        }
        throw new ArithmeticException();
    }

    // Acquires the new session before releasing the previous one
    public static void swapDrmSession(DrmSession previous, DrmSession next) {
        // The same session on both sides needs no acquire/release pair, so its reference count
        // stays unchanged.
        if (previous == next) {
            return;
        }
        // Either side may be null: null to a session only acquires, a session to null only
        // releases; both calls pass no event dispatcher.
        if (next != null) {
            next.acquire(null);
        }
        if (previous != null) {
            previous.release(null);
        }
    }

    /**
     * Integer overflow wraps silently, as usual for hash codes; f=0.0f, i=5, i2=31 gives 155.
     */
    public static int hashFloatCombine(float f, int i, int i2) {
        return (Float.floatToIntBits(f) + i) * i2;
    }

    // Overflow-checked multiplication
    public static long multiplyExact(long a, long b) {
        // Sums the redundant leading sign bits of both operands (leading zeros of the value plus
        // of its complement); above 65 the product cannot overflow. For a=b=3 each side gives 62,
        // total 124, so it multiplies directly.
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
        int total = Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b) + numberOfLeadingZeros;
        if (total > 65) {
            return a * b;
        }
        // At 64 or 65 overflow is possible: Long.MIN_VALUE times a negative a is rejected,
        // otherwise the division check decides; below 64 it throws.
        if (total >= 64 && (b != Long.MIN_VALUE || a >= 0L)) {
            long product = a * b;
            // a == 0 is tested first so the check never divides by zero.
            if (a == 0L || product / a == b) {
                return product;
            }
        }
        throw new ArithmeticException();
    }

    public static String concatIntsWithStrings(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatIntString(int value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    /** The toString pieces FontWeightInterceptor, Location and M3uEntry call. */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        return sb.append(i).append(c).toString();
    }

    public static String appendTail(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static StringBuilder startBuilder(String str, Object obj, String str2, Object obj2, String str3) {
        return new StringBuilder(str).append(obj).append(str2).append(obj2).append(str3);
    }

    /**
     * One entry of composeScope under the key str (SortAndGenreSection's "__no_genres__" and "__all_genres__");
     * bit 0 of i drops the key.
     */
    public static void addNamedSection(LazyListScope composeScope, String str, Function3 content, int i) {
        // A null key makes LazyListScope use its index-based default key; contentType is always
        // passed as null here.
        if ((i & 1) != 0) {
            str = null;
        }
        composeScope.item(str, null, content);
    }
}
