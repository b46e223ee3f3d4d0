/*
 * Recordings is a singleton destination with no data, serialized as a kotlinx.serialization object
 * under the fully qualified class name. Its ObjectSerializer is bound to INSTANCE, so decoding
 * gives back INSTANCE. serializer() returns a value from a static lazy delegate whose initializer
 * is createSerializer, and all Recordings instances are equal.
 */
package tv.solvirio.player.navigation;

import unnamed.ResultKt;
import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class Recordings implements Destination {
    public static final int $stable = 0;
    public static final Recordings INSTANCE = new Recordings();
    private static final Lazy $cachedSerializer$delegate;

    static {
        // The delegate calls createSerializer once on first read and then keeps that
        // ObjectSerializer for later reads. PUBLICATION is the requested mode.
        Function0 factory = Recordings::createSerializer;
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private Recordings() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Calling this directly returns a new serializer each time, skipping the cached value
        // behind serializer().
        return new ObjectSerializer("tv.solvirio.player.navigation.Recordings", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
    
    @Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // Null and other types are unequal here, and any Recordings is equal, consistent with the
        // constant hashCode.
        if (!(other instanceof Recordings)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return -1976941537;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Recordings";
    }
}
