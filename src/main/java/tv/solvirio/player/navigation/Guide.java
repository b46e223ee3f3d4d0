/*
 * Guide is a destination singleton holding no data, which kotlinx.serialization treats as an
 * object through an ObjectSerializer bound to INSTANCE. Decoding therefore returns INSTANCE, and
 * the serial name is the full class name. serializer() reads a lazily filled static delegate, and
 * equals accepts any Guide.
 */
package tv.solvirio.player.navigation;

import unnamed.LocalProviderFactory;
import unnamed.ResultKt;
import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class Guide implements Destination {
    public static final int $stable = 0;
    public static final Guide INSTANCE = new Guide();
    private static final Lazy $cachedSerializer$delegate;

    static {
        LocalProviderFactory factory = new LocalProviderFactory(2);
        // A LocalProviderFactory supplies the lazy value here rather than createSerializer, with
        // PUBLICATION as the requested mode. get$cachedSerializer casts the stored value to
        // KSerializer.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private Guide() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Each call builds its own ObjectSerializer, so repeated callers should prefer
        // serializer(), which returns the cached value.
        return new ObjectSerializer("tv.solvirio.player.navigation.Guide", INSTANCE, new Annotation[0]);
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
        if (!(other instanceof Guide)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        // The fixed value gives every Guide the same hash, in line with equals treating all Guides
        // as equal.
        return -1292878497;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Guide";
    }
}
