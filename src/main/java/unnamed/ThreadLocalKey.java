/*
 * Coroutine context key identified by a ThreadLocal: two keys are equal, and hash alike, when
 * UiHelpers.equalsNullable finds their ThreadLocal objects equal. hashCode calls
 * threadLocal.hashCode directly, so a key built with a null ThreadLocal throws
 * NullPointerException there.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;
public final class ThreadLocalKey implements CoroutineContext.Key {

    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadLocalKey)) {
            return false;
        }

        ThreadLocalKey that = (ThreadLocalKey) other;
        if (!UiHelpers.equalsNullable(this.threadLocal, that.threadLocal)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
