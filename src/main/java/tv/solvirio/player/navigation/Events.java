/*
 * Events is a field-less destination singleton that kotlinx.serialization handles as an object.
 * The ObjectSerializer pairs the full class name with INSTANCE, so a round trip returns INSTANCE.
 * serializer() reads a static lazy delegate, and equals, hashCode and toString give every Events
 * instance the same identity as a value.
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
public final class Events implements Destination {
    public static final int $stable = 0;
    public static final Events INSTANCE = new Events();
    private static final Lazy $cachedSerializer$delegate;

    static {
        ProviderFactory factory = new ProviderFactory(26);
        // The delegate is initialised from a ProviderFactory, not from createSerializer, with
        // PUBLICATION requested as the mode. get$cachedSerializer casts its value to KSerializer.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private Events() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Each invocation makes a new serializer, while serializer() returns the cached one.
        return new ObjectSerializer("tv.solvirio.player.navigation.Events", INSTANCE, new Annotation[0]);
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
        if (!(other instanceof Events)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which accepts every Events
        // instance.
        return -1480971498;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Events";
    }
}
