/*
 * Static helpers that each build an exception from the given message parts and throw it, so none
 * of them ever returns normally. One more helper returns the platform's
 * LogSessionId.LOG_SESSION_ID_NONE. The variant field is only set by the constructor.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class MediaCallbackAdapter {
    public final int variant;

    public MediaCallbackAdapter(int i) {
        this.variant = i;
    }

    /**
     * LogSessionId is an Android 12 (API 31) class, so callers need that platform level.
     */
    public static LogSessionId noneLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The message is str followed by the number, e.g. ("index ", 3) gives "index 3".
     */
    public static void throwIllegalState(int i, String str) {
        throw new IllegalStateException(str + i);
    }

    /**
     * Appends i to the caller's builder first, so that builder is left changed when the exception
     * propagates.
     */
    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    /**
     * The leading empty literal forces string concatenation, so null parts print as "null".
     */
    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    /**
     * Parts are joined in order with no separators.
     */
    public static void throwIllegalArgumentFormat(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentFormat5(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwRuntime(String str, Object obj, Throwable th) {
        throw new RuntimeException(str + obj, th);
    }

    public static void throwIllegalStateCause(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    /**
     * NoWhenBranchMatchedException is Kotlin's signal that an exhaustive when matched no branch.
     */
    public static void throwDefault() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalStateIndex(int i, String str) {
        throw new IllegalStateException(str + i);
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    /**
     * Builds the same message as throwIllegalArgumentFormat.
     */
    public static void throwIllegalArgumentPair(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * Produces the same message text as throwIllegalStateIndex.
     */
    public static void throwIllegalStateInt(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }
}
