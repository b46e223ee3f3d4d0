/*
 * Channels is a navigation destination with no fields, kept as a single INSTANCE because the
 * constructor is private. kotlinx.serialization encodes it through an ObjectSerializer named by
 * the full class name, and decoding hands back INSTANCE. serializer() goes through a static lazy
 * delegate, and identity-free equality means any Channels value equals any other.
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
public final class Channels implements Destination {
    public static final int $stable = 0;
    public static final Channels INSTANCE = new Channels();
    private static final Lazy $cachedSerializer$delegate;

    static {
        ProviderFactory factory = new ProviderFactory(10);
        // The factory passed to the lazy delegate is a ProviderFactory, not createSerializer.
        // PUBLICATION mode is requested, and get$cachedSerializer casts whatever is stored to
        // KSerializer.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private Channels() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // A new serializer is made on every call, unlike serializer(), which returns the cached
        // one.
        return new ObjectSerializer("tv.solvirio.player.navigation.Channels", INSTANCE, new Annotation[0]);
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
        if (!(other instanceof Channels)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        // The value is a fixed constant, so all equal CompanionSettings share one hash as equals
        // requires.
        return -424942963;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Channels";
    }
}
