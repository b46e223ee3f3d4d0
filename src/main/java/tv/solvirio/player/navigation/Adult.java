/*
 * Adult is a singleton navigation destination that carries no data and is serialized with
 * kotlinx.serialization as an object. Its ObjectSerializer ties the full class name to INSTANCE,
 * so decoding returns that same instance. serializer() returns a lazily built value held in a
 * static delegate, and every Adult compares equal.
 */
package tv.solvirio.player.navigation;

import unnamed.ProviderFactory;
import unnamed.ResultKt;
import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class Adult implements Destination {
    public static final int $stable = 0;
    public static final Adult INSTANCE = new Adult();
    private static final Lazy $cachedSerializer$delegate;

    static {
        ProviderFactory factory = new ProviderFactory(2);
        // The delegate takes its value from a ProviderFactory instead of calling createSerializer
        // directly, requests PUBLICATION mode, and get$cachedSerializer casts the stored value to
        // KSerializer.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private Adult() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Each call builds a new serializer, while serializer() returns the cached delegate value
        // instead.
        return new ObjectSerializer("tv.solvirio.player.navigation.Adult", INSTANCE, new Annotation[0]);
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
        // A null argument or any other type fails here, and any Adult passes, which keeps equals
        // consistent with the constant hashCode.
        if (!(other instanceof Adult)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return -1298914275;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Adult";
    }
}
